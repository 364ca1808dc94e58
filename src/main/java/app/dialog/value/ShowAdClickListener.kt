/*
 * On click, reports an event and then asks the shared AdShower instance to show an ad inside the
 * dialog's child fragment manager, passing a status callback.
 */
package app.dialog.value

import android.view.View
import app.ad.dialog.AdShower
import app.debug.EventDispatcher
import oO0O0O0.oo00OOOO.o000OOO
import app.crypto.base64.Base64Decryptor

class ShowAdClickListener(private val dialog: DoubleValueDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        EventDispatcher.report(o000OOO.oOooo0O(byteArrayOf(), 126))
        AdShower.instance.showAd(Base64Decryptor.decrypt(byteArrayOf(), 128), dialog.childFragmentManager, AdStatusHandler(dialog))
    }
}
