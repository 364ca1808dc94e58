package app.core.common.base.data.store

/** A counter kept by [CountStore]: its key, its count and when it last changed (0 id: none kept). */
data class CountRecord(
    val key: String,
    val id: Long = 0L,
    val count: Int = 0,
    val updatedAt: Long = 0L,
)
