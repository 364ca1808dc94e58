package core.base.ui.common.report.scene

import app.debug.EventDispatcher

/** Reports the scene (page) the user has come to, through the app's analytics. */
object SceneResult {

    fun record(scene: String) {
        EventDispatcher.dispatch(scene)
    }
}
