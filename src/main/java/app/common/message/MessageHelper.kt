package app.common.message

import android.util.Log

// The bytes of the hidden strings are gone: members decode nothing and give back a key formed
// from their arguments, so that two codes stay two different keys.
object MessageHelper {
    /** Logs the message under a tag formed from the code. */
    @JvmStatic
    fun show(bytes: ByteArray, key: Int, message: CharSequence?, text: CharSequence?) {
        Log.i("mh_" + key + "_" + bytes.size, message.toString())
    }
}
