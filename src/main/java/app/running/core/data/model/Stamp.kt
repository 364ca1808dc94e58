package app.running.core.data.model

data class Stamp(
    var first: Int = 0,
    var second: Int = 0,
    var createdAt: Long = System.currentTimeMillis(),
) {
    /** The answers given, under the name the count texts read them by. */
    val count: Int
        get() = first
}
