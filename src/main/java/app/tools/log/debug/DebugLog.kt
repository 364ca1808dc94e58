package app.tools.log.debug

import android.util.Log

/** Writes one debug line: under [tag], the [event] and its [message]. */
object DebugLog {

    @JvmStatic
    fun write(tag: String, event: String, message: String) {
        Log.d(tag, "$event $message")
    }
}
