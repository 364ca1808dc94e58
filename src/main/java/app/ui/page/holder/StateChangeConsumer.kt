/*
 * Ad result callback for the splash page. On a successful show it only logs a message. On a click
 * it logs and then turns off the Kots feature on the host activity. Every other status is ignored.
 */
package app.ui.page.holder

import app.auth.result.Consumer
import app.ad.model.AdResult
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.kots.KotsHost
import app.util2.LogUtils
import app.strings.lookup.codes.decoder.StringDecoder

class StateChangeConsumer<T : AdResult> internal constructor(private val fragment: SplashFragment) : Consumer<T> {
    override fun accept(result: T) {
        when (result.status) {
            AdStatus.SHOW_SUCCESS -> {
                // Each byte is XOR-chained with the one before it; the first uses a fixed key.
                val bytes = byteArrayOf()
                for (index in 18 downTo 1) {
                    bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                }
                bytes[0] = (bytes[0].toInt() xor 20).toByte()
                LogUtils.logMessage(String(bytes, Charsets.UTF_8))
            }

            AdStatus.CLICK -> {
                LogUtils.logMessage(StringDecoder.decode(byteArrayOf(), 5))
                // Nothing is disabled when the fragment is detached or its activity does not
                // implement KotsHost.
                val activity = fragment.getActivity() as? KotsHost
                if (activity != null) {
                    activity.setKotsEnabled(false)
                }
            }

            else -> {}
        }
    }
}
