package app.battery.charge.lock

import android.widget.ImageView
import android.widget.PopupWindow
import app.lock.help.forceshow.LoggerRegistry

class DismissEnableListener(
    @JvmField val triggerButton: ImageView
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        // Event name is stored xor-chained: each byte is xored with the one before it, the first with a fixed key
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 166).toByte()
        LoggerRegistry.getService().log(String(bytes, kotlin.text.Charsets.UTF_8))
        triggerButton.postDelayed({ triggerButton.setEnabled(true) }, 200)
    }
}
