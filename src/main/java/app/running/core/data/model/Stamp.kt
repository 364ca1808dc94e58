package app.running.core.data.model

data class Stamp(
    var first: Int = 0,
    var second: Int = 0,
    var createdAt: Long = System.currentTimeMillis(),
) {
}
