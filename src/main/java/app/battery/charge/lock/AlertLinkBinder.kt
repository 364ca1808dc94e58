package app.battery.charge.lock

import android.view.View
import android.widget.TextView
import app.battery.charge.lock.ui.screen.main.popup.MenuPopup
import app.lock.help.forceshow.LoggerRegistry
import app.crypto.base64.Base64Decryptor
import com.xandroidmw.zxctsoptic.R
import oO0O0O0.Ooooo00.o0OOo000.oO0OoO00

class AlertLinkBinder(
    @JvmField val host: BatteryChargeScreenFragment
) : MenuPopup.ViewBinder {
    override fun bindView(
        parent: View,
        handler: MenuPopup
    ) {
        val container = parent.findViewById<View>(R.id.w7k) as TextView
        container.text = Base64Decryptor.decrypt(byteArrayOf(), 112)
        container.setOnClickListener {
            // Event name is stored xor-chained: each byte is xored with the one before it, the first with a fixed key
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 31).toByte()
            LoggerRegistry.getService().log(String(bytes, oO000O0o.o000OOO.o0oo0000.o0oo0000))
            handler.resetToggle()
            val dialogBuilder = host.requireContext().let { context ->
                oO0OoO00.o0oo0000(context, com.qq.e.R.style.Theme_AppCompat_Light_Dialog_Alert)
            }
            dialogBuilder.o0oo0000.apply {
                Oooooo0 = Base64Decryptor.decrypt(byteArrayOf(), 204)
                oOoOo00 = Base64Decryptor.decrypt(byteArrayOf(), 149)
                oooo0O0 = Base64Decryptor.decrypt(byteArrayOf(), 221)
                o0OOO000 = FinishDialogListener(host)
                oOOo0oO = Base64Decryptor.decrypt(byteArrayOf(), 55)
                oOO0oOoO = DismissClickListener
            }
            val dialog: oO0OoO00 = dialogBuilder.o0oo0000()
            dialog
                .apply {
                    show()
                    o0OOo000(android.content.DialogInterface.BUTTON_POSITIVE).setTextColor(
                        android.graphics.Color.BLACK)
                    o0OOo000(android.content.DialogInterface.BUTTON_NEGATIVE).setTextColor(
                        android.graphics.Color.BLACK)
                }
        }
    }
}
