/*
 * On click, tracks two events and then asks AdShower to show an ad through the host's child
 * fragment manager.
 */
package app.ui.dialog

import android.view.View
import app.ad.dialog.AdShower
import app.crypto.base64.Base64Decryptor
import app.debug.EventDispatcher
import app.strings.lookup.codes.decoder.StringDecoder

class ShowDialogClickListener(val host: MultiSignFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        EventDispatcher.track(Base64Decryptor.decodeBase64(byteArrayOf(), 94))
        EventDispatcher.track(Base64Decryptor.decodeBase64(byteArrayOf(), 100))

        // An AdStatusListener bound to the host receives the ad's status.
        AdShower.showAd(
            StringDecoder.decode(byteArrayOf(), 236),
            host.childFragmentManager,
            AdStatusListener(host)
        )
    }
}
