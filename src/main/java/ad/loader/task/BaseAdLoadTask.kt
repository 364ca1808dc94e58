/*
 * Keeps a task's loaded ad and mirrors its platform data into the config. Assigning a non-null ad
 * stops the timeout timer. Load status reports and timeouts both go through dispatchStatus
 * inherited from AdShowCallback. release cancels the timer and releases whatever ad is held.
 */
package ad.loader.task

import ad.callback.timeout.AdShowCallback
import ad.nativead.NativeAdWrapper
import app.ad.config.AdSourceHelper
import app.ad.model.config.AdConfig
import ad.manager.core.AdLog
import app.ad.model.config.AdTypeKey
import app.log.LogHelper
import com.vellafen.apiimpl.ad.entity.AdStatus
import strings.crypt.StringDecryptor
import app.strings.lookup.codes.decoder.StringDecoder

/**
 * 加载任务基类（场景相关状态与生命周期）
 */
abstract class BaseAdLoadTask(
    open val config: AdConfig,
    open val placementRef: AdTypeKey
): AdShowCallback(placementRef.name), AdLoadTaskApi {
    /**
     * Assigning null only logs and stores the value. A non-null ad stops the timer and updates
     * config.
     */
    open override var adInfo: NativeAdWrapper? = null
        set(value) {
            LogHelper.info(AdLog, StringDecoder.decode(byteArrayOf(), 143), StringBuilder().append(StringDecryptor.decrypt(byteArrayOf(), 13)).append(value?.adId).toString())
            field = value
            if(value != null){
                cancelTimer()
                AdSourceHelper.apply {
                    val param = value.adParam
                    config.apply {
                        if(param != null){
                            // adSource and description are overwritten on every non-null
                            // assignment. The config's extras are copied onto the ad's parameters
                            // as extra info.
                            adSource = toAdSource(param.getPlatformName())
                            description = param.getEcpm()
                            extras?.forEach {
                                param.setExtraInfo(it.key, it.value)
                            }

                        }

                    }
                }
            }
        }
    override val placement: AdTypeKey
        get() = placementRef

    /**
     * Cancelling the timer before releasing the ad stops a late onTimeout from reporting on a
     * released task.
     */
    open fun release() {
        cancelTimer()
        adInfo?.release()
    }

    override fun onLoadStatus(status: AdStatus, msg: String) {
        dispatchStatus(status, msg)
    }

    /**
     * A timeout is logged with the elapsed milliseconds and reported as ERROR through the same
     * dispatch path used by onLoadStatus.
     */
    override fun onTimeout() {
        super.onTimeout()
        val msg = StringDecryptor.decrypt(byteArrayOf(), 80)
        LogHelper.info(AdLog, TAG, StringBuilder().append(StringDecryptor.decrypt(byteArrayOf(), 7)).append(elapsedMillis()).append(StringDecryptor.decrypt(byteArrayOf(), 244)).toString())
        dispatchStatus(AdStatus.ERROR, msg)
    }

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), 146)
    }
}
