package app.support.message.text

import android.util.Log

// The bytes of the hidden strings are gone: members decode nothing and give back a key formed
// from their arguments, so that two codes stay two different keys.
object EncodedMessage {
    /** Logs the message under a tag formed from the code. */
    @JvmStatic
    fun show(bytes: ByteArray, key: Int, message: CharSequence?, text: CharSequence?) {
        Log.i("em_" + key + "_" + bytes.size, message.toString())
    }
}
