/*
 * Handles a tap on the result screen's action button: sends an event with the view model's params
 * plus one added entry, then reports true to the fragment's pending callback and clears it so it
 * fires only once.
 */
package app.ui.results

import android.view.View
import app.debug.EventDispatcher
import app.strings.lookup.codes.decoder.StringDecoder

class ButtonClickListener(val fragment: ResultFragment) : View.OnClickListener {
    override fun onClick(v2: View?) {
        // Works on a copy so the shared view model's params map stays unchanged when the extra
        // entry is added.
        val map = this.fragment.viewModel.params.toMutableMap()
        map[StringDecoder.decode(byteArrayOf(), 223)] = StringDecoder.decode(
            byteArrayOf(), 93
        )
        // XOR-chained bytes, undone from the back to the front
        val bs = byteArrayOf()
        var i1 = 16
        while (i1 >= 1) {
            val b = bs[i1]
            val i = i1 - 1
            bs[i1] = (b.toInt() xor bs[i].toInt()).toByte()
            i1 = i
        }
        bs[0] = (bs[0].toInt() xor 66).toByte()
        EventDispatcher.dispatch(String(bs, Charsets.UTF_8), map)
        val tmp = this.fragment.pendingCallback
        if (tmp != null) {
            tmp.onResult(this.fragment, true)
        }
        this.fragment.pendingCallback = null
    }
}
