/*
 * Formats a millisecond timestamp with the given pattern. A null or 0 timestamp, and any
 * formatting exception, each return a fixed fallback string.
 */
package app.bounce.countdown

import java.text.SimpleDateFormat

import oO0O0O0.oo00OOOO.o000OOO

object DateFormatter {
    fun formatDate(ts: Long?, format: String): String {
        if (ts == null || ts == 0L) return o000OOO.oOooo0O(byteArrayOf(), 88)
        return try {
            SimpleDateFormat(format).format(ts)
        } catch (e: Exception) {
            o000OOO.oOooo0O(byteArrayOf(), 9)
        }
    }
}
