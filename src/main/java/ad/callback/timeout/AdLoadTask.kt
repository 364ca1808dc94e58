/*
 * Turns SDK ad-load callbacks for one AdTypeKey into status dispatches on AdLoaderBase, with a
 * time limit started when the object is built. A successful load may first be reported as
 * SHOW_SUCCESS and wrapped into AdPool, then becomes LOAD_SUCCESS if the state flags allow it.
 * onLoadFinished dispatches LOAD_FAILED when nothing loaded, then LOAD_END, then stops the timer.
 * onTimeout dispatches the same two statuses. Load errors are only logged.
 */
package ad.callback.timeout

import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam
import sdk.api.ad.model.AdError
import sdk.api.ad.model.listener.AdLoadListener
import app.crypto.builder.BuilderStringDecoder
import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder
import app.ad.config.AdSourceHelper
import ad.nativead.NativeAdWrapper
import ad.cache.load.AdPool
import app.ad.model.config.AdTypeKey
import ad.manager.core.AdLog as AdConfig

/**
 * The timeout defaults to 30 * 1000 = 30,000 and is passed unchanged to startTimer.
 */
open class AdLoadTask constructor(private val mLoader: AdTypeKey, private val timeout: Long = 30 * 1000L) : AdLoaderBase(), AdLoadListener {
    /**
     * The tag is a decoded prefix, the loader's name, then ']', so each log line names its
     * AdTypeKey.
     */
    private val logTag = BuilderStringDecoder.appendWithChar(StringBuilder().append(Base64Decryptor.decodeBase64(byteArrayOf(), 139)), mLoader.name, ']')

    /**
     * The timer starts at construction, so it counts from when the task is created, not from
     * logStart.
     */
    init {
        startTimer(timeout)
    }

    override fun onLoadSuccess(param: ADParam?) {
        AdConfig.i(logTag, BuilderStringDecoder.appendDecodedTail(byteArrayOf(), 190, StringBuilder().append(StringDecoder.decode(byteArrayOf(), 8)).append(status).append(Base64Decryptor.decodeBase64(byteArrayOf(), 212))
                .append(elapsedMillis())))

        if (param != null) {
            // A null param, or a refusal from canShow, skips reporting and pooling, but
            // LOAD_SUCCESS below can still be dispatched.
            if (AdSourceHelper.canShow(mLoader)) {
                AdSourceHelper.reportStatus(param, AdStatus.SHOW_SUCCESS)
                val adWrapper: NativeAdWrapper

                adWrapper = NativeAdWrapper(mLoader, param)

                // The wrapper is pooled under mLoader.source, not under the key itself.
                AdPool.instance.addEntry(mLoader.source, adWrapper)
            }
        }

        // LOAD_SUCCESS goes out only while the task is not yet loaded, not shown and not expired.
        if (!isLoaded && !shown.get() && !expired.get()) {
            dispatchStatus(AdStatus.LOAD_SUCCESS)
        }
    }

    /**
     * This only logs. A null param logs a fixed text in place of position, type, strategy,
     * platform, id and ecpm. The failed status is left to onLoadFinished or onTimeout.
     */
    override fun onLoadError(param: ADParam?, error: AdError?) {

        AdConfig.i(logTag, Base64Decryptor.decodeBase64(byteArrayOf(), 85) + (if ((param == null)) Base64Decryptor.decodeBase64(byteArrayOf(), 63) else StringBuilder().append(StringDecoder.decode(byteArrayOf(), 140)).append(param.getPositionName()).append(Base64Decryptor.decodeBase64(byteArrayOf(), 218)).append(param.getType()).
                append(StringDecoder.decode(byteArrayOf(), 152)).append(param.getStrategyName()).append(StringDecoder.decode(byteArrayOf(), 159)).append(param.getPlatformName()).append(StringDecoder.decode(byteArrayOf(), 73)).append(param.getId()).append(Base64Decryptor.decodeBase64(byteArrayOf(), 99)).append(param.ecpm).toString()) + StringDecoder.decode(byteArrayOf(), 191)
                + error?.describe())
    }

    override fun onLoadFinished() {
        AdConfig.i(logTag, BuilderStringDecoder.appendDecodedTail(byteArrayOf(), 201, StringBuilder().append(Base64Decryptor.decodeBase64(byteArrayOf(), 253)).append(elapsedMillis())))

        // LOAD_FAILED comes before LOAD_END, so listeners get the outcome before the end marker.
        // The timer is stopped last.
        if (!isLoaded) {
            dispatchStatus(AdStatus.LOAD_FAILED)
        }

        dispatchStatus(AdStatus.LOAD_END)

        cancelTimer()
    }

    override fun onTimeout() {
        AdConfig.i(logTag, StringDecoder.decode(byteArrayOf(), 239))

        // The failure carries a reason string. The timer is not cancelled here.
        dispatchStatus(AdStatus.LOAD_FAILED, Base64Decryptor.decodeBase64(byteArrayOf(), 36))
        dispatchStatus(AdStatus.LOAD_END)
    }

    fun logStart() {
        AdConfig.i(logTag, BuilderStringDecoder.appendDecoded(byteArrayOf(), 57, StringBuilder().append(StringDecoder.decode(byteArrayOf(), 3)).append(elapsedMillis())))
    }

    fun logError(e: AdError) {
        AdConfig.i(logTag, Base64Decryptor.decodeBase64(byteArrayOf(), 92) + e.describe())
    }
}
