/*
 * Handles a click by dispatching an event built from the view model's params plus one extra entry,
 * then gives a true result to the fragment's pending callback once.
 */
package app.fingerprint.ui

import android.view.View
import app.crypto.base64.Base64Decryptor
import app.debug.EventDispatcher
import oO0O0O0.oo00OOOO.o000OOO

class ClickListener(
    private val fragment: FingerprintFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val params = fragment.viewModel.params.toMutableMap()
        params[o000OOO.oOooo0O(byteArrayOf(), 113)] =
            Base64Decryptor.decodeBase64(byteArrayOf(), 10)
        // Undo the chained XOR encoding of the event name
        val bytes = byteArrayOf()
        // The loop runs from the top index down so each byte is XORed with a neighbour that is
        // still encoded; bytes[0] then gets a fixed key instead.
        for (index in 16 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 66).toByte()
        EventDispatcher.dispatch(String(bytes, Charsets.UTF_8), params)
        fragment.pendingCallback?.onResult(fragment, true)
        // Clearing the callback after the call stops a second click from delivering another
        // result.
        fragment.pendingCallback = null
    }
}
