/*
 * Turns SDK show-phase callbacks for one placement into status dispatches on AdLoaderBase, and
 * logs each one with the elapsed time. Success, click, close, reward and error each map to one
 * status. Show failures from onShow or logShowFailed dispatch SHOW_FAILED only when no click has
 * been recorded. onDismiss dispatches CLOSE with a type string, apart from the SDK's onClose. A
 * timeout does nothing here.
 */
package ad.callback.timeout

import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam
import sdk.api.ad.model.AdError
import sdk.api.ad.model.listener.AdShowListener
import app.crypto.builder.BuilderStringDecoder
import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder
import ad.manager.core.AdLog as AdConfig

open class AdShowCallback(val placementId: String) : AdLoaderBase(), AdShowListener {
    /**
     * The tag is a decoded prefix, then placementId, then "]".
     */
    private val logTag = StringDecoder.decode(byteArrayOf(), 190) + placementId + "]"

    /**
     * This handles a show result that carries an error. The log line uses error?.describe(), so a
     * null error still logs.
     */
    override fun onShow(param: ADParam?, error: AdError?) {
        AdConfig.i(logTag, Base64Decryptor.decodeBase64(byteArrayOf(), 36) + elapsedMillis() + Base64Decryptor.decodeBase64(byteArrayOf(), 87) + error?.describe())

        // If a click was already recorded, SHOW_FAILED is suppressed, so a clicked ad is not later
        // reported as failed.
        if (!isClicked.get()) {
            dispatchStatus(AdStatus.SHOW_FAILED)
        }
    }

    override fun onShowSuccess(param: ADParam?) {
        AdConfig.i(logTag, BuilderStringDecoder.appendDecodedTail(byteArrayOf(), 13, StringBuilder().append(Base64Decryptor.decodeBase64(byteArrayOf(), 40)).append(elapsedMillis())))

        dispatchStatus(AdStatus.SHOW_SUCCESS)
    }

    override fun onClick(param: ADParam?) {
        AdConfig.i(logTag, BuilderStringDecoder.appendDecoded(byteArrayOf(), 7, StringBuilder().append(StringDecoder.decode(byteArrayOf(), 158)).append(elapsedMillis())))

        dispatchStatus(AdStatus.CLICK)
    }

    override fun onClose(param: ADParam?) {
        AdConfig.i(logTag, BuilderStringDecoder.appendDecoded(byteArrayOf(), 127, StringBuilder().append(StringDecoder.decode(byteArrayOf(), 173)).append(elapsedMillis())))

        dispatchStatus(AdStatus.CLOSE)
    }

    /**
     * This is not an SDK override. It adds the type to the CLOSE dispatch so callers can tell this
     * close apart from onClose. The default type is a decoded string.
     */
    fun onDismiss(type: String = Base64Decryptor.decodeBase64(byteArrayOf(), 177)) {
        AdConfig.i(logTag, BuilderStringDecoder.appendDecoded(byteArrayOf(), 97, StringBuilder().append(StringDecoder.decode(byteArrayOf(), 135)).append(elapsedMillis())))

        dispatchStatus(AdStatus.CLOSE, type)
    }

    override fun onReward(param: ADParam?) {
        AdConfig.i(logTag, BuilderStringDecoder.appendDecoded(byteArrayOf(), 212, StringBuilder().append(StringDecoder.decode(byteArrayOf(), 112)).append(elapsedMillis())))

        dispatchStatus(AdStatus.REWARD)
    }

    override fun onError() {
        AdConfig.i(logTag, BuilderStringDecoder.appendDecoded(byteArrayOf(), 185, StringBuilder().append(Base64Decryptor.decodeBase64(byteArrayOf(), 0)).append(elapsedMillis())))

        // ERROR is sent with a fixed reason string, unlike the other statuses in this class.
        dispatchStatus(AdStatus.ERROR, Base64Decryptor.decodeBase64(byteArrayOf(), 215))
    }

    // A show callback has no load time-out of its own.
    override fun onTimeout() {}

    /**
     * This applies the same click rule as onShow, for show failures that the caller reports
     * directly.
     */
    fun logShowFailed(e: AdError) {
        AdConfig.i(logTag, Base64Decryptor.decodeBase64(byteArrayOf(), 208) + elapsedMillis() + StringDecoder.decode(byteArrayOf(), 179) + e.describe())

        if (!isClicked.get()) {
            dispatchStatus(AdStatus.SHOW_FAILED)
        }
    }
}
