package app.core.debug

import android.util.Log

/** Writes a debug line. */
object DebugLog {
    @JvmStatic
    fun log(message: String) {
        Log.d("DebugLog", message)
    }
}
