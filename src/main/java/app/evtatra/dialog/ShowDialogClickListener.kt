/*
 * On click, shows a new PopupDialogFragment in the fragment's parent fragment manager, tagged with
 * a string from Base64Decryptor; each click creates another instance.
 */
package app.evtatra.dialog

import android.view.View
import app.ads.popup.PopupDialogFragment
import app.crypto.base64.Base64Decryptor
import com.mc.cpyr.running.step_reward.view.EvtaTraFragment

class ShowDialogClickListener(private val fragment: EvtaTraFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        PopupDialogFragment().show(fragment.parentFragmentManager, Base64Decryptor.decrypt(byteArrayOf(), 55))
    }
}
