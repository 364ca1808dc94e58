package app.feature.main.common.optional

/** A value that may be missing: [Present] holds one, [Absent] none. */
sealed class Optional<out T>

data class Present<out T>(val value: T) : Optional<T>()

object Absent : Optional<Nothing>()
