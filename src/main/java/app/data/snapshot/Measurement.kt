/*
 * Holds one immutable reading of a flag, a count, a timestamp and a ratio, with value equality, a
 * matching hash and a text form built through string decoders.
 */
package app.data.snapshot

import app.crypto.builder.BuilderStringDecoder
import app.text.plain.decoder.PlainStringDecoder
import app.strings.lookup.codes.decoder.StringDecoder

class Measurement(
    val enabled: Boolean,
    val count: Int,
    val timestamp: Long,
    val ratio: Double,
) {
    /** Whether the day's popularity was collected. */
    val unclaimed: Boolean get() = enabled
    /**
     * Mirrors ratio, just as unclaimed re-exposes enabled; neither adds logic.
     */
    val rate: Double get() = ratio

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Measurement) return false
        // Double.compare treats two NaN ratios as equal and 0.0 and -0.0 as different, which
        // agrees with ratio.hashCode, so equal objects hash alike.
        return enabled == other.enabled &&
            count == other.count &&
            timestamp == other.timestamp &&
            java.lang.Double.compare(ratio, other.ratio) == 0
    }

    override fun hashCode(): Int {
        // Starts from 1 or 0 for the flag, then folds in each field by multiplying by 31.
        var result = if (enabled) 1 else 0
        result = result * 31 + count
        result = result * 31 + timestamp.hashCode()
        result = result * 31 + ratio.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 22)).append(enabled)
            .append(PlainStringDecoder.decode(byteArrayOf(), 204)).append(count)
            .append(PlainStringDecoder.decode(byteArrayOf(), 33)).append(timestamp)
            .append(PlainStringDecoder.decode(byteArrayOf(), 75)).append(ratio)
        // The filled builder goes to BuilderStringDecoder, whose result is the returned text.
        return BuilderStringDecoder.decode(byteArrayOf(), 26, builder)
    }
}
