/*
 * Toggles a menu popup from its trigger button. When the popup is not active, it logs an event,
 * sets the toggle state and disables the button; when it is active, it logs a different event and
 * resets the toggle.
 */
package app.battery.charge.lock

import android.view.View
import android.widget.ImageView
import app.battery.charge.lock.ui.screen.main.popup.MenuPopup
import app.lock.help.forceshow.LoggerRegistry

class ToggleClickListener(
    @JvmField val holder: MenuPopup,
    @JvmField val toggleButton: ImageView
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!holder.isActive()) {
            // Event name is stored xor-chained: each byte is xored with the one before it, the first with a fixed key
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 237).toByte()
            LoggerRegistry.getService().log(String(bytes, kotlin.text.Charsets.UTF_8))
            holder.setToggleState(toggleButton, 2, 0)
            // The button stays disabled while the popup is open, and DismissEnableListener
            // re-enables it 200 ms after the popup is dismissed, so taps in that time are ignored.
            toggleButton.isEnabled = false
        } else {
            val bytes = byteArrayOf()
            // Same descending decode as the first branch, but the first byte is keyed with 232
            // instead of 237.
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 232).toByte()
            LoggerRegistry.getService().log(String(bytes, kotlin.text.Charsets.UTF_8))
            holder.resetToggle()
        }
    }
}
