package app.common.util.message

import android.util.Log

// The bytes of the hidden strings are gone: members decode nothing and give back a key formed
// from their arguments, so that two codes stay two different keys.
object Notifier {
    /** Logs the message under a tag formed from the code. */
    @JvmStatic
    fun toast(bytes: ByteArray, key: Int, message: CharSequence?, text: CharSequence?) {
        Log.i("nt_" + key + "_" + bytes.size, message.toString())
    }

    /** Logs the event under the given tag. */
    @JvmStatic
    fun report(tag: String, name: String, event: Any?) {
        Log.i(tag, name + event)
    }
}
