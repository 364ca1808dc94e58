package app.ui.page.holder

import android.widget.ImageView
import android.widget.PopupWindow
import app.log.ErrorTracker
import app.strings.lookup.codes.decoder.StringDecoder

class PopupDismissListener(val view: ImageView) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        val tag = StringDecoder.decode(byteArrayOf(), 165)
        // Each byte is XOR-chained with its predecessor, the first one with a fixed key
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (229 xor bytes[0].toInt()).toByte()
        ErrorTracker.log(tag, String(bytes, Charsets.UTF_8))
        view.postDelayed({ view.isEnabled = true }, 200L)
    }
}
