/*
 * Binds a menu popup's link row: it fills a TextView with decoded text and, when tapped, logs an
 * event, resets the popup's toggle and opens a two-button dialog tied to the host fragment. The
 * positive button is handled by FinishDialogListener with the host, and the negative button by
 * DismissClickListener.
 */
package app.battery.charge.lock

import android.view.View
import android.widget.TextView
import app.battery.charge.lock.ui.screen.main.popup.MenuPopup
import app.lock.help.forceshow.LoggerRegistry
import app.crypto.base64.Base64Decryptor
import com.xandroidmw.zxctsoptic.R
import androidx.appcompat.app.AlertDialog

class AlertLinkBinder(
    @JvmField val host: BatteryChargeScreenFragment
) : MenuPopup.ViewBinder {
    override fun bindView(
        parent: View,
        handler: MenuPopup
    ) {
        // The view with id w7k must be a TextView, or the cast throws.
        val container = parent.findViewById<View>(R.id.w7k) as TextView
        container.text = Base64Decryptor.decrypt(byteArrayOf(), 112)
        container.setOnClickListener {
            // Event name is stored xor-chained: each byte is xored with the one before it, the first with a fixed key
            val bytes = byteArrayOf()
            // The loop runs from the end downward so that bytes[i - 1] still holds its stored
            // value when it is used. For example, stored bytes [5, 3, 6] become 6^3=5, then 3^5=6,
            // and finally 5^31=26 for the first byte.
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 31).toByte()
            LoggerRegistry.getService().log(String(bytes, kotlin.text.Charsets.UTF_8))
            handler.resetToggle()
            val dialogBuilder = host.requireContext().let { context ->
                AlertDialog.Builder(context, com.qq.e.R.style.Theme_AppCompat_Light_Dialog_Alert)
            }
            dialogBuilder.apply {
                setTitle(Base64Decryptor.decrypt(byteArrayOf(), 204))
                setMessage(Base64Decryptor.decrypt(byteArrayOf(), 149))
                setPositiveButton(Base64Decryptor.decrypt(byteArrayOf(), 221),
                    FinishDialogListener(host))
                setNegativeButton(Base64Decryptor.decrypt(byteArrayOf(), 55),
                    DismissClickListener)
            }
            val dialog: AlertDialog = dialogBuilder.create()
            dialog
                .apply {
                    // show() has to come before getButton, because the dialog's buttons are only
                    // created once it is shown, so coloring them earlier would have no button to
                    // act on.
                    show()
                    getButton(android.content.DialogInterface.BUTTON_POSITIVE).setTextColor(
                        android.graphics.Color.BLACK)
                    getButton(android.content.DialogInterface.BUTTON_NEGATIVE).setTextColor(
                        android.graphics.Color.BLACK)
                }
        }
    }
}
