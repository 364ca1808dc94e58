/*
 * Wraps one load request for a placement. start() arms a 60-second timer and queues the task with
 * AdLoadManager, and status callbacks then arrive through onLoadStatus. At LOAD_END the task takes
 * an ad from AdPool if none was loaded, logs the outcome, notifies the listener once and releases
 * itself. Other end states also release the task, and each status that maps to an API status is
 * passed to the listener.
 */
package ad.cache.load

import ad.loader.task.BaseAdLoadTask
import ad.manager.core.AdLog as LogModule
import ad.manager.load.AdLoadManager
import app.ad.model.AdResult
import app.ad.model.config.AdConfig as AdConfig
import app.ad.model.config.AdTypeKey
import app.auth.result.Consumer
import app.crypto.base64.Base64Decryptor
import app.crypto.builder.BuilderStringDecoder
import app.log.LogHelper
import com.vellafen.apiimpl.ad.entity.AdStatus
import app.strings.lookup.codes.decoder.StringDecoder

/**
 * 本地加载任务：加载结束时从广告缓存池取广告
 */
class AdLoadTask(
    private val adConfig: AdConfig,
    placement: AdTypeKey,
    private val listener: Consumer<AdResult<AdConfig>>? = null
) : BaseAdLoadTask(adConfig, placement) {

    /**
     * Log tag for this task: a fixed prefix, then the placement name, then ']'.
     */
    val tag = BuilderStringDecoder.appendAndBuild(
        StringBuilder().append(StringDecoder.decode(byteArrayOf(), 39)),
        placement.name,
        ']'
    )

    override fun start() {
        startTimer(60000L)
        AdLoadManager.instance.enqueue(this)
    }

    override val config: AdConfig get() = adConfig
    override val priority: Int get() = adConfig.index
    override val timeout: Int get() = adConfig.attempts
    override fun onLoadStatus(status: AdStatus, message: String) {
        when (status) {
            AdStatus.LOAD_END -> {
                var fromPool = true
                var message = ""
                // The pool is consulted only when no ad was loaded; fromPool stays true when
                // adInfo was already set, so the log reads true in that case too.
                if (adInfo == null) {
                    val adInfo = AdPool.instance.getOrLoadEntry(placement)
                    if(adInfo != null){
                        this.adInfo = adInfo
                    }else {
                        // Neither the load nor the pool produced an ad, so the listener gets a
                        // message naming the placement instead of an empty one.
                        fromPool = false
                        message = BuilderStringDecoder.appendAndBuild(
                            StringBuilder().append(Base64Decryptor.decrypt(byteArrayOf(), 153)),
                            placement.name,
                            ']'
                        )
                    }
                }

                LogHelper.info(
                    LogModule.AD,
                    tag,
                    StringDecoder.decode(byteArrayOf(), 8) + fromPool +
                        Base64Decryptor.decrypt(byteArrayOf(), 68) + message
                )

                // LOAD_END 只在这里通知一次
                AdStatus.LOAD_END.toApiStatus()?.let {  apiAdStatus ->
                    listener?.accept(AdResult(adConfig, apiAdStatus,  message)) }
                // Returning here skips the shared notification at the end of the method, so the
                // listener hears LOAD_END only from the call above.
                super.release()
                return
            }
            AdStatus.LOAD_FAILED,
            AdStatus.SHOW_FAILED ,
            AdStatus.CLOSE,
            AdStatus.CLICK->{
                // These end states free the task but, unlike LOAD_END, still fall through to the
                // shared notification below.
                super.release()
            }
            else -> {
            }
        }

        status.toApiStatus()?.let { listener?.accept(AdResult(adConfig, it, message)) }
    }

    override fun release() {
        super.release()
    }

}
