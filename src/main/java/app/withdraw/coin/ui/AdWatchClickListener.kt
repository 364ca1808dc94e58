/*
 * On a tap, this listener logs an event and asks AdShower to show an ad through the fragment's
 * child fragment manager. The callback receives an AdStatus and branches on its ordinal. Statuses
 * 6 and 7 track an event and close the hosting activity. Statuses 3 and 1 only track an event, and
 * every other status does nothing.
 */
package app.withdraw.coin.ui

import android.view.View
import app.ad.dialog.AdShower
import app.debug.EventDispatcher
import com.mc.cpyr.running.withdraw.view.fragment.WithDrawCoinFragment
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.crypto.builder.BuilderStringDecoder
import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder

class AdWatchClickListener(private val fragment: WithDrawCoinFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 39))
        AdShower.instance.showAd(StringDecoder.decode(byteArrayOf(), 168), fragment.childFragmentManager) { adStatus: AdStatus ->
            // Branches are picked by the status's position within AdStatus
            when (adStatus.ordinal) {
                // Reordering the AdStatus constants would silently change which outcome closes the
                // activity.
                6, 7 -> {
                    val result = Base64Decryptor.decodeBase64(byteArrayOf(), 11)
                    BuilderStringDecoder.trackEvent(Base64Decryptor.decodeBase64(byteArrayOf(), 182), StringDecoder.decode(byteArrayOf(), 12), result)
                    // Closing the host activity also tears down this fragment, so the screen
                    // cannot handle any further ad outcome.
                    fragment.requireActivity().finish()
                }
                3 -> {
                    val action = StringDecoder.decode(byteArrayOf(), 103)
                    BuilderStringDecoder.trackEvent(Base64Decryptor.decodeBase64(byteArrayOf(), 19), StringDecoder.decode(byteArrayOf(), 133), action)
                }
                1 -> {
                    val action = Base64Decryptor.decodeBase64(byteArrayOf(), 108)
                    BuilderStringDecoder.trackEvent(Base64Decryptor.decodeBase64(byteArrayOf(), 213), Base64Decryptor.decodeBase64(byteArrayOf(), 65), action)
                }
                else -> {
                }
            }
        }
    }
}
