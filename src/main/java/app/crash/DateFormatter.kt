/*
 * Wraps SimpleDateFormat using the device's default locale. formatTimestamp turns epoch
 * milliseconds into a Date and then delegates to formatDate. Each call creates its own formatter,
 * so no formatter state is shared between threads.
 */
package app.crash

import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal object DateFormatter {
    fun formatDate(date: Date, format: String): String =
        SimpleDateFormat(format, Locale.getDefault()).format(date)

    fun formatTimestamp(timestamp: Long, format: String): String =
        formatDate(Date(timestamp), format)

    init {
        // Decoded at class load; the results are not used
        Base64Decryptor.decodeBase64(byteArrayOf(), 177)
        Base64Decryptor.decodeBase64(byteArrayOf(), 136)
        StringDecoder.decode(byteArrayOf(), 232)
        Base64Decryptor.decodeBase64(byteArrayOf(), 80)
        StringDecoder.decode(byteArrayOf(), 83)
        Base64Decryptor.decodeBase64(byteArrayOf(), 218)
    }
}
