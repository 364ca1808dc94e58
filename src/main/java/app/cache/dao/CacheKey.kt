package app.cache.dao

import app.crypto.builder.BuilderStringDecoder
import app.strings.lookup.codes.decoder.StringDecoder

/**
 * 缓存键数据类。
 *
 * 用于标识一个缓存条目，由时间戳和槽位索引组成。
 *
 * @property ticks 时间戳
 * @property slot 槽位索引
 */
class CacheKey(
    /** 时间戳。 */
    val ticks: Long,
    /** 槽位索引。 */
    val slot: Int
) {
    var cachedHash: Int? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheKey) return false
        return ticks == other.ticks && slot == other.slot
    }

    override fun hashCode(): Int = 31 * ticks.hashCode() + slot

    override fun toString(): String {
        val builder = StringBuilder().apply {
            append(StringDecoder.decode(byteArrayOf(), 54)).append(ticks)
            append(StringDecoder.decode(byteArrayOf(), 242)).append(slot)
        }
        return BuilderStringDecoder.appendSuffixAndBuild(byteArrayOf(), 53, builder)
    }
}
