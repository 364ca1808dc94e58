/*
 * Suspending contract to list, upsert, delete, query by a Long, and clear CacheKey entries.
 */
package app.cache.dao

interface ItemDao {
    suspend fun getAll(): List<CacheKey>

    suspend fun upsert(items: Array<CacheKey>)

    suspend fun delete(items: Array<CacheKey>)

    suspend fun getAllSince(since: Long): List<CacheKey>

    suspend fun clear()
}
