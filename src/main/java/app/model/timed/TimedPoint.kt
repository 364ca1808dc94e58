/*
 * Holds two integer counters and a millisecond timestamp, which defaults to the wall-clock time at
 * construction.
 */
package app.model.timed

import app.crypto.text.BuilderDecoder
import com.common.text.codec.bytes.ByteDecoder

data class TimedPoint(
    var major: Int = 0,
    var minor: Int = 0,
    var timestamp: Long = System.currentTimeMillis(),
) {
    /**
     * Appends each field after its own decoded label, then passes the builder through
     * BuilderDecoder to produce the final text.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(ByteDecoder.decode(byteArrayOf(), 225)).append(major)
            .append(ByteDecoder.decode(byteArrayOf(), 248)).append(minor)
            .append(ByteDecoder.decode(byteArrayOf(), 149)).append(timestamp)
        return BuilderDecoder.decodeAndBuild(byteArrayOf(), 126, builder)
    }
}
