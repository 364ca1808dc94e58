/*
 * Provides a screen whose binding only enables the item, while a request for a fragment never
 * returns one: after the synchronized step it throws an AdsException with code 63.
 */
package app.route.blocked

import app.anim.FlowRouter
import app.anim.FlowScreen
import app.strings.lookup.codes.decoder.StringDecoder
import app.crypto.base64.Base64Decryptor
import app.scenes.countlimit.DeeplinkManager
import app.ads.config.model.AppConfig2
import app.sdk.callback.Runnable2
import app.ui.ItemConfig
import androidx.fragment.app.Fragment
import com.tz.gg.pipe.AdsException

class BlockedFragmentProvider(
    route: FlowRouter.FlowRoute,
) : FlowScreen {
    override fun bind(config: ItemConfig) {
        config.apply {
            enabled = true
        }
    }

    override fun createFragment(
        placement: AppConfig2.Placement,
        afterClose: Runnable2
    ): Fragment {
        // The decode runs while holding the DeeplinkManager monitor, so it waits for any other
        // code synchronized on that object; its result is discarded.
        synchronized(DeeplinkManager) {
            StringDecoder.decode(
                byteArrayOf(
                    197.toByte()
                ), 245
            )
        }
        throw AdsException(63, Base64Decryptor.decodeBase64(byteArrayOf(), 8))
    }
}
