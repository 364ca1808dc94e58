/*
 * Decides whether a display may happen now, backed by persistent counters in CountStore.
 * checkDisplayThisTime picks a time-interval or a count-based strategy from the configured mode,
 * and both strategies read and update counters through a CountRepository. The ConfigSource string
 * returned by getDateKey holds the configured value: a number of seconds for the time strategy, or
 * two numbers for the count strategy. isEnabledAfterInstall and isDailyShowCountAllow are separate
 * gates on install age and on a per-day counter keyed by the repository's record key. Unless
 * checkOnly is set, the strategies increment their counters as they check.
 */
package app.scenes.countlimit

import app.config.ConfigStore
import app.core.common.base.data.store.CountRecord
import app.core.common.base.data.store.CountStore
import app.log.ErrorTracker.Logger
import app.debug.AppInitializer
import app.protect.strings.codec.keyed.KeyedStringDecoder
import app.crypto.builder.BuilderStringDecoder
import java.util.Calendar
import kotlin.math.abs
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import app.strings.lookup.codes.decoder.StringDecoder

// 按字节链式异或还原字符串，首字节再与 key 异或
private fun decodeChained(bytes: ByteArray, key: Int): String {
    // Undoes a chained XOR in place, so the caller's array is changed.
    if (bytes.isEmpty()) return "c" + key + "_0"
    // Runs from the end downward so that each byte is XORed with its predecessor while that
    // predecessor is still encoded; for example [0x41, 0x03] becomes [0x41, 0x42].
    for (i in bytes.size - 1 downTo 1) {
        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
    }
    // The first byte has no predecessor, so the key alone restores it; with key 0 the example
    // above reads "AB".
    bytes[0] = (bytes[0].toInt() xor key).toByte()
    return String(bytes, Charsets.UTF_8)
}

class CountLimitRecorder(
    val settings: ConfigSource,
    val repository: CountRepository,
    val logger: Logger,
) {

    interface ConfigSource {
        fun getDateKey(): String
        fun getLimitConfig(): String
        fun getDailyLimit(): Int
        fun getCountLimit(): Pair<Int, Int>
        fun getTimeInterval(): Long

    }

    interface CountRepository {

        fun getDateKey(): String

        suspend fun setPreviousDisplayTime(time: Long): Long
        suspend fun setDisplayCount(count: Int): Int
        suspend fun getDisplayCount(): Int
        suspend fun getDailyCount(): Int
        suspend fun getPreviousDisplayTime(): Long
        suspend fun setDailyCount(count: Int): Int

    }

    /**
     * Returns true when no positive interval is configured, or when more than maxAge seconds have
     * passed since the timestamp from AppInitializer. If that lookup fails, it also returns true.
     */
    suspend fun isEnabledAfterInstall(): Boolean {
        val maxAge = settings.getTimeInterval()
        if (maxAge <= 0) {
            logger.debug(decodeChained(byteArrayOf(), 110))
            return true
        }

        return AppInitializer.loadLastTimestamp().map { lastTimeStamp ->
            val currentTime = System.currentTimeMillis()
            // abs keeps the check working if the stored timestamp lies in the future, for example
            // after a clock change.
            val diffInSeconds = abs(currentTime - lastTimeStamp) / 1000
            val result = diffInSeconds > maxAge

            if (!result) {
                logger.debug(
                    KeyedStringDecoder.decode(byteArrayOf(), 179) + maxAge +
                        KeyedStringDecoder.decode(byteArrayOf(), 221) + diffInSeconds
                )
            }
            result
        }.onErrorReturnItem(true).await()
    }


    /**
     * Allows a display only if the configured number of seconds has passed since the last recorded
     * display. The daily counter is bumped before the interval check, so refused attempts are
     * counted too.
     */
    suspend fun checkDisplayThisTimeTimeStrategy(checkOnly: Boolean): Boolean {

        // 时间间隔 时间 秒
        var timeInterval = settings.getDateKey().toLongOrNull() ?: 0L
        // 时间间隔 时间 毫秒
        timeInterval *= 1000

        val previousDailyCount = repository.getDailyCount()

        if (!checkOnly) {
            repository.setDailyCount(previousDailyCount + 1)
        }
        // 获取上次和本次的时间差，并判断是否满足间隔
        val previousTime = repository.getPreviousDisplayTime()
        val currentTime = System.currentTimeMillis()
        val diffTime = abs(currentTime - previousTime)
        if (diffTime < timeInterval) {
            logger.warn(buildString {
                append(decodeChained(byteArrayOf(), 136))
                append(KeyedStringDecoder.decode(byteArrayOf(), 19))
                append(diffTime)
                append(KeyedStringDecoder.decode(byteArrayOf(), 249))
                append(timeInterval)
                append(']')
            })
            return false
        }

        // 当前显示次数
        val previousDisplayCount = repository.getDisplayCount()

        if (!checkOnly) {
            repository.setDisplayCount(previousDisplayCount + 1)
            // Passing 0 makes the repository store the current time as the new last display time.
            repository.setPreviousDisplayTime(0)
        }

        logger.info(buildString {
            append(decodeChained(byteArrayOf(), 245))
            append(KeyedStringDecoder.decode(byteArrayOf(), 73))
            append(diffTime)
            append(KeyedStringDecoder.decode(byteArrayOf(), 192))
            append(timeInterval)
            BuilderStringDecoder.appendLabel(byteArrayOf(), 73, this, previousDailyCount)
            append(StringDecoder.decode(byteArrayOf(), 78))
            append(previousDisplayCount)
            append(']')
        }
        )
        return true
    }

    /**
     * Returns true when the limit is disabled, when no record key exists, or while the stored
     * count is at most the limit. For example, with a limit of 3 a count of 3 still passes, and a
     * count of 4 then depends on the date check below.
     */
    suspend fun isDailyShowCountAllow(): Boolean {
        val dailyLimit = settings.getDailyLimit()
        if (dailyLimit <= 0) {
            return true
        }
        val key = repository.getDateKey()
        if (key.isNullOrEmpty()) {
            return true
        }
        val record = CountStore.rx().findRecord(key)
            .defaultIfEmpty(CountRecord(""))
            .await()
        val lastTime = record.updatedAt
        val showCount = if (record.id != 0L) record.count else 0
        if (showCount <= dailyLimit) {
            logger.info(buildString {
                append(decodeChained(byteArrayOf(), 143))
                append(' ')
                append(showCount)
                append(StringDecoder.decode(byteArrayOf(), 120))
                append(dailyLimit)
            })
            return true
        }
        // A near-zero update time means the record was never written, so the display is allowed.
        if (lastTime < 1000) {
            return true
        }
        val now = Calendar.getInstance()
        val last = Calendar.getInstance()
        now.timeInMillis = System.currentTimeMillis()
        last.timeInMillis = lastTime
        // Only the day of the year is compared, so any later day resets the count.
        if (now.get(Calendar.DAY_OF_YEAR) != last.get(Calendar.DAY_OF_YEAR)) {
            // 跨天后重置当日显示次数
            GlobalScope.launch {
                CountStore.rx().putInt(key, 0).await()
                logger.info(decodeChained(byteArrayOf(), 174))
            }
            return true
        }
        logger.info(buildString {
            append(decodeChained(byteArrayOf(), 143))
            append(' ')
            append(showCount)
            append(StringDecoder.decode(byteArrayOf(), 21))
            append(dailyLimit)
        })
        return false
    }

    /**
     * With reset the counter restarts at 1. Otherwise it becomes the stored value plus 1, which is
     * 1 when no value exists.
     */
    suspend fun incDailyShowCount(reset: Boolean) {
        val key = repository.getDateKey()
        val count = if (reset) 0 else CountStore.rx().getInt(key, 0).await()
        CountStore.rx().putInt(key, count + 1).await()
    }

    /**
     * Refuses displays until the daily counter reaches dailyLimit, then lets through every (delta
     * + 1)-th attempt by display count. The counts are read before they are incremented.
     */
    suspend fun checkDisplayThisTimeCountStrategy(checkOnly: Boolean): Boolean {
        val (dailyLimit, delta) = settings.getCountLimit()

        var preDailyCount = repository.getDailyCount()
        if (!checkOnly) {
            repository.setDailyCount(preDailyCount + 1)
        }
        // 当前展示次数
        var preDisplayCount = repository.getDisplayCount()

        logger.info(
            StringBuilder().apply {
                append(dailyLimit)
                BuilderStringDecoder.appendField(byteArrayOf(), 56, this, delta)
                BuilderStringDecoder.appendField(byteArrayOf(), 166, this, preDailyCount)
                append(StringDecoder.decode(byteArrayOf(), 52))
                append(preDisplayCount)
                append(']')
            }.toString()
        )

        // With dailyLimit 2, attempts that see daily counts 0 and 1 are refused, and the third
        // attempt goes on.
        if (preDailyCount < dailyLimit) {
            logger.warn(decodeChained(byteArrayOf(), 186) + ' ' + dailyLimit + ':' + preDailyCount)
            return false
        }
        if (!checkOnly) {
            // The display count grows even when the modulo check below refuses, so skipped
            // attempts advance the cycle.
            repository.setDisplayCount(preDisplayCount + 1)
        }

        // 显示次数能被 (间隔次数 + 1) 整除时才允许
        if (delta <= 0 || preDisplayCount % (delta + 1) == 0) {
            return true
        }
        logger.warn(decodeChained(byteArrayOf(), 250) + ' ' + delta + ':' + preDisplayCount)
        return false
    }

    /**
     * Any mode other than the one matched here falls through to the count strategy.
     */
    suspend fun checkDisplayThisTime(checkOnly: Boolean): Boolean {
        val mode = settings.getLimitConfig()
        if (mode == KeyedStringDecoder.decode(byteArrayOf(), 97)) {
            return checkDisplayThisTimeTimeStrategy(checkOnly)
        }
        return checkDisplayThisTimeCountStrategy(checkOnly)
    }

    /**
     * Stores counters under key names supplied by subclasses. A blank key turns its getter and
     * setter into no-ops that return 0.
     */
    abstract class SimpleCountRepository : CountRepository {

        abstract val recordKey: String
        abstract val timeKey: String
        abstract val countKey: String
        abstract val dailyKey: String

        override fun getDateKey(): String {
            return recordKey
        }

        override suspend fun setPreviousDisplayTime(time: Long): Long {
            if (timeKey.isEmpty()) return 0
            // A non-positive time means "now".
            val value = if (time > 0) time else System.currentTimeMillis()
            CountStore.rx().putLong(timeKey, value).await()
            return value
        }

        override suspend fun setDisplayCount(count: Int): Int {
            if (countKey.isEmpty()) return 0
            CountStore.rx().putInt(countKey, count).await()
            return count
        }

        override suspend fun getDisplayCount(): Int {
            if (countKey.isEmpty()) return 0
            return CountStore.getIntNow(countKey, 0)
        }

        override suspend fun getDailyCount(): Int {
            if (dailyKey.isEmpty()) return 0
            return CountStore.getIntNow(dailyKey, 0)
        }

        override suspend fun setDailyCount(count: Int): Int {
            if (dailyKey.isEmpty()) return 0
            CountStore.putIntNow(dailyKey, count)
            return count
        }

        override suspend fun getPreviousDisplayTime(): Long {
            if (timeKey.isEmpty()) return 0
            return CountStore.rx().getLong(timeKey, 0L).await()
        }
    }

    abstract class BaseConfigSource : ConfigSource {

        override fun getTimeInterval(): Long {
            // Falls back to 60 seconds when no config or list config is loaded.
            return ConfigStore.currentConfig()?.listConfig?.maxAge ?: 60
        }

        val cache = CachedValue()

        /**
         * Remembers the last configured string and the mode derived from it, so repeated calls
         * skip parsing.
         */
        class CachedValue {
            var value: String = ""
            var defaultValue: String = KeyedStringDecoder.decode(byteArrayOf(), 105)
        }

        override fun getLimitConfig(): String {
            val value = getDateKey()
            // A cache hit returns the stored mode. Before any string is cached, its initial value
            // is compared like any other.
            if (value == cache.value) {
                return cache.defaultValue
            }

            var default: String
            default = StringDecoder.decode(byteArrayOf(), 176)
            // A '#' anywhere in the value selects one mode and caches it.
            if (value.indexOf('#') != -1) {
                default = StringDecoder.decode(byteArrayOf(), 183)
                cache.value = value
                cache.defaultValue = default
                return default
            }

            val maxAge = value.toLongOrNull()
            // A positive number selects the other mode. Zero, negatives and unparsable text get
            // the fallback mode, which is not cached.
            if (maxAge != null && maxAge > 0) {
                default = StringDecoder.decode(byteArrayOf(), 174)
                cache.value = value
                cache.defaultValue = default
            }

            return default
        }

        /**
         * Reads (dailyLimit, delta) from the configured string. Missing or non-numeric parts
         * become 0, which the count strategy treats as no gating.
         */
        override fun getCountLimit(): Pair<Int, Int> {
            val value = getDateKey()
            val split =
                if (value.isNotEmpty()) value.split(*charArrayOf()) else return Pair(0, 0)

            if (split.size < 2) {
                return Pair(0, 0)
            }

            val dailyLimit = split[0].toIntOrNull() ?: 0
            val delta = split[1].toIntOrNull() ?: 0
            return Pair(dailyLimit, delta)
        }


    }


}
