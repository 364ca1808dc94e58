/*
 * Receives the outcome of a soft-keyboard request. When the keyboard ended up hidden, it toggles
 * the soft input so the keyboard shows again.
 */
package app.storage2

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.inputmethod.InputMethodManager

import app.strings.lookup.codes.decoder.StringDecoder

class KeyboardToggleReceiver(handler: Handler?) : ResultReceiver(handler) {
    public override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        if (
            resultCode == InputMethodManager.RESULT_HIDDEN
            || resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN
        ) {
            // AppHolder.application must already be set. The service name comes from
            // StringDecoder.
            val inputMethodManager = AppHolder.application.getSystemService(
                StringDecoder.decode(byteArrayOf(), 95)
            ) as InputMethodManager
            inputMethodManager.toggleSoftInput(0, 0)
        }
    }
}
