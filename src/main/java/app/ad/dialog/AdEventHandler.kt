/*
 * Turns each ad result into one call on an AdEventListener. First it logs the status, then it
 * copies the config's description into the shared AdShower.retryCount.
 */
package app.ad.dialog

import app.log.ErrorTracker
import app.ad.model.AdResult
import app.ad.model.config.AdConfig
import app.auth.result.Consumer
import app.strings.lookup.codes.decoder.StringDecoder
import app.crypto.base64.Base64Decryptor

class AdEventHandler<T>(val listener: AdEventListener) : Consumer<AdResult<AdConfig>> {

    override fun accept(result: AdResult<AdConfig>) {
        // The !! throws on a null result before anything else runs.
        ErrorTracker.getLogger(StringDecoder.decode(byteArrayOf(), 100)).log(
            Base64Decryptor.decodeBase64(byteArrayOf(), 186)
                    + result!!.status + "]"
        )
        // Overwrites the shared AdShower.retryCount on every result before dispatch, so the value
        // is already updated when the listener is called.
        AdShower.retryCount = (result.payload as AdConfig).description
        ErrorTracker.getLogger(StringDecoder.decode(byteArrayOf(), 100)).log(
            Base64Decryptor.decodeBase64(byteArrayOf(), 30)
                    + AdShower.retryCount + "]"
        )
        // Dispatches by the status's position in its enum.
        when (result.status.ordinal) {
            // Ordinals 1 and 3 both map to onSkip, and ordinals above 7 are dropped. For example,
            // a status with ordinal 3 calls onSkip, not onError.
            0 -> listener.onExpose()
            1 -> listener.onSkip()
            2 -> listener.onLoad()
            3 -> listener.onSkip()
            4 -> listener.onClick()
            5 -> listener.onReady()
            6 -> listener.onClose()
            7 -> listener.onError(
                StringDecoder.decode(byteArrayOf(), 241)
            )
            else -> {

            }
        }
    }
}
