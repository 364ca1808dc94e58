package app.feature.core.util.scene

/** What a step came to: a result with its value, or idle, with nothing to hand on. */
sealed class SceneState

class SceneResult<T>(val value: T) : SceneState()

object SceneIdle : SceneState()
