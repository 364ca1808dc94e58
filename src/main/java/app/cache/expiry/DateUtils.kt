/*
 * Date helpers: a check of whether a stored time falls on a different day than now, and
 * pattern-based formatting in the default locale. format turns an unreadable pattern into a
 * fallback string instead of throwing.
 */
package app.cache.expiry

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.strings.codec.table.bytes.ByteStringDecoder
import app.strings.lookup.codes.decoder.StringDecoder

object DateUtils {

    init {
        StringDecoder.decode(byteArrayOf(), 229)
        StringDecoder.decode(byteArrayOf(), 162)
        ByteStringDecoder.decode(byteArrayOf(), 122)
        StringDecoder.decode(byteArrayOf(), 61)
        ByteStringDecoder.decode(byteArrayOf(), 7)
    }

    /**
     * Null means there was no earlier check and gives false. Otherwise only the DAY_OF_YEAR of the
     * stored millis and of now are compared, in the default time zone.
     */
    fun isDifferentDay(lastCheck: Long?): Boolean {
        if (lastCheck == null) return false
        val lastCal = Calendar.getInstance()
        val currentCal = Calendar.getInstance()

        lastCal.timeInMillis = lastCheck

        return lastCal.get(Calendar.DAY_OF_YEAR) != currentCal.get(Calendar.DAY_OF_YEAR)
    }

    /** [time] formatted with [pattern]; a pattern the formatter cannot read gives the pattern and the time. */
    fun format(time: Long, pattern: String): String = try {
        formatDate(Date(time), pattern)
    } catch (e: IllegalArgumentException) {
        // Pattern "q" with time 5000 gives "q_5000".
        pattern + "_" + time
    }

    fun formatDate(date: Date, pattern: String): String {
        // A new formatter is built on every call, so callers share no formatter state.
        val formatter = SimpleDateFormat(pattern, Locale.getDefault())
        return formatter.format(date)
    }
}
