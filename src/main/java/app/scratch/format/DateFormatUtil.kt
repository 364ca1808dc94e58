/*
 * Formats a timestamp with a caller's pattern, returning fixed decoded text for null or zero.
 */
package app.scratch.format

import java.text.SimpleDateFormat

import com.common.text.codec.bytes.ByteDecoder

object DateFormatUtil {
    @JvmStatic
    fun formatDate(timestamp: Long?, pattern: String): String {
        if (timestamp == null || timestamp == 0L) {
            return ByteDecoder.decode(byteArrayOf(), 7)
        }
        return try {
            // A fresh formatter per call avoids sharing one across threads. An invalid pattern
            // throws and falls to the catch.
            SimpleDateFormat(pattern).format(timestamp)
        } catch (e: Exception) {
            return ByteDecoder.decode(byteArrayOf(), 131)
        }
    }
}
