package app.ui.page.holder

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.log.ErrorTracker
import app.battery.charge.lock.ChargePopup
import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder
import com.qq.e.R

class DialogBinder(val fragment: SplashFragment) : ChargePopup.PopupController.Binder {
    override fun bind(view: View, component: ChargePopup.PopupController) {
        view.findViewById<View>(com.xandroidmw.zxctsoptic.R.id.wx2).setOnClickListener {
            val tag = StringDecoder.decode(byteArrayOf(), 65)
            // Each byte is XOR-chained with its predecessor, the first one with a fixed key
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 28).toByte()
            ErrorTracker.log(tag, String(bytes, Charsets.UTF_8))

            component.stopCharging()

            AlertDialog.Builder(fragment.requireContext(), R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setTitle(StringDecoder.decode(byteArrayOf(), 192))
                .setMessage(StringDecoder.decode(byteArrayOf(), 122))
                .setPositiveButton(Base64Decryptor.decrypt(byteArrayOf(), 151), FinishClickListener(fragment))
                .setNegativeButton(Base64Decryptor.decrypt(byteArrayOf(), 92), NewsFragmentCallback)
                .create()
                .show()
        }
    }
}
