package app.util.log

import android.util.Log

/** Debug log lines under a tag. */
object LogTracker {
    fun tag(tag: String) = Printer(tag)

    class Printer(private val tag: String) {
        fun print(message: String) {
            Log.d(tag, message)
        }
    }
}
