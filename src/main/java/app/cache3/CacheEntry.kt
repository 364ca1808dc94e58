/*
 * Carries a millisecond timestamp that is taken at creation and reset to the current time by
 * refreshTimestamp.
 */
package app.cache3

/**
 * 缓存条目基类，用于封装缓存数据的时间戳等信息。
 */
open class CacheEntry(
    /**
     * 缓存数据的时间戳，默认为当前系统时间的毫秒值。
     */
    var timestamp: Long = System.currentTimeMillis()
) {
    /**
     * 刷新时间戳为当前时间。
     * 用于在需要时更新缓存数据的时间记录。
     */
     open fun refreshTimestamp() {
        timestamp = System.currentTimeMillis()
    }
}
