package app.ui.page.holder

import android.view.View
import android.widget.ImageView
import app.log.ErrorTracker
import app.battery.charge.lock.ChargePopup
import app.strings.lookup.codes.decoder.StringDecoder

class ActionClickListener(
    val popup: ChargePopup.PopupController,
    val button: ImageView
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (!popup.isCharging()) {
            val tag = StringDecoder.decode(byteArrayOf(), 72)
            // Each byte is XOR-chained with its predecessor, the first one with a fixed key
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 18).toByte()
            ErrorTracker.log(tag, String(bytes, Charsets.UTF_8))
            popup.updateState(button, 2, 0)
            button.isEnabled = false
        } else {
            val tag = StringDecoder.decode(byteArrayOf(), 167)
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 189).toByte()
            ErrorTracker.log(tag, String(bytes, Charsets.UTF_8))
            popup.stopCharging()
        }
    }
}
