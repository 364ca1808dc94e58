package app.console.fragment

import app.crypto.text.DecodingAppender
import app.strings.lookup.codes.decoder.StringDecoder
import io.reactivex.rxjava3.functions.Function
import kotlin.math.abs

/**
 * Builds a label from the prefix, the configured interval in seconds and
 * a marker telling whether the given timestamp lies within that interval.
 */
private class TimeAgoFormatter(
    private val seconds: Long,
    private val prefix: String
) : Function<Long, String> {
    override fun apply(value: Long): String {
        var status = StringDecoder.decode(byteArrayOf(63), 102)
        if (seconds > 0L) {
            val now = System.currentTimeMillis()
            if (abs(now - value) / 1000L < seconds) {
                status = StringDecoder.decode(byteArrayOf(9), 71)
            }
        }
        val prefixStr = if (seconds != -1L) seconds.toString() else StringDecoder.decode(byteArrayOf(37, 74), 75)
        val builder = StringBuilder()
        builder.append(prefix)
        DecodingAppender.appendDecoded(byteArrayOf(), 95, builder, prefixStr)
        return builder.append(StringDecoder.decode(byteArrayOf(), 15)).append(status).toString()
    }
}
