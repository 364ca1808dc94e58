/*
 * Runs one ad load for a placement. start arms a timer, reports LOAD_START, adds the task to the
 * AdLoadManager request queue and asks the manager to process it. updateStatus passes in-progress
 * statuses straight to the callback. It resolves LOAD_SUCCESS or LOAD_FAILED against the held ad,
 * or else an AdPool entry, and reports LOAD_SUCCESS or ERROR. release undoes start by cancelling
 * the timer and removing the task from both queues, then frees the held ad's SDK parameters.
 */
package ad.loader.task

import ad.cache.load.AdPool
import ad.manager.load.AdLoadManager
import ad.nativead.NativeAdWrapper
import app.sdk.bridge.nat.AdSdkContext
import app.scene.SceneResult
import app.ad.model.config.AdConfig
import ad.manager.core.AdLog
import app.ad.model.config.AdTypeKey
import app.auth.result.Callback
import app.log.LogHelper
import com.vellafen.apiimpl.ad.entity.AdStatus
import strings.crypt.StringDecryptor
import app.strings.lookup.codes.decoder.StringDecoder

/**
 * 广告加载任务
 */
class AdLoadTask(
    val adConfig: AdConfig,
    override val placementRef: AdTypeKey,
    private val callback: Callback<AdStatus, String?>
): BaseAdLoadTask(adConfig, placementRef) {
    /**
     * The tag ends with the placement name and "]", so each placement's log lines can be told
     * apart.
     */
    private val TAG = StringBuilder().append(StringDecryptor.decrypt(byteArrayOf(), 170)).append(placementRef.name).append("]").toString()
    override val config: AdConfig
        get() = adConfig

    override val priority: Int
        get() = adConfig.index

    /**
     * The timeout value is taken from adConfig.attempts, while the timer in start is armed from
     * adConfig.timestamp.
     */
    override val timeout: Int
        get() = adConfig.attempts

    override var adInfo: NativeAdWrapper?
        get() = super.adInfo
        set(value) {
            // The base setter runs first: it cancels the timer and copies platform data into
            // config. Only then is the ad marked locked.
            super.adInfo = value
            // 标记广告为已锁定
            value?.adParam?.setLockStatus(1)
        }

    override fun start() {
        // The timer is armed before the task is queued, so a load that never finishes still
        // reaches onTimeout.
        startTimer(adConfig.timestamp)
        val manager = AdLoadManager.instance
        onLoadStatus(AdStatus.LOAD_START)
        // 添加到全局待处理队列
        manager.requestQueue.queue.add(this)
        // 触发处理队列
        manager.processQueue()
    }

    override fun release() {
        super.release()
        cancelTimer()
        val manager = AdLoadManager.instance
        // The task is removed from the global queue and from its placement entry's pending queue,
        // because it may be waiting in either one.
        manager.requestQueue.queue.remove(this)
        manager.getOrCreateEntry(this)?.pendingAds?.queue?.remove(this)
        // A local copy lets the null check smart-cast, which the overridden var property with
        // custom accessors cannot do.
        val adInfo = adInfo
        if (adInfo == null) {
            return
        }
        SceneResult.get().apply {
            adInfo.adParam?.let {
                AdSdkContext.getInstance().release(it)
            }
        }
    }

    override fun updateStatus(status: AdStatus, msg: String) {
        LogHelper.info(AdLog, TAG, StringBuilder().append(StringDecoder.decode(byteArrayOf(), 153)).append(status).append(StringDecryptor.decrypt(byteArrayOf(), 246)).append(msg).toString())
        // Only the two final load statuses go through the resolution below. Any other status is
        // forwarded unchanged.
        if (status != AdStatus.LOAD_SUCCESS && status != AdStatus.LOAD_FAILED) {
            callback.onResult(status, msg)
            return
        }
        var message = ""
        // free is true when an ad is already held or one can be taken from AdPool. For example,
        // LOAD_FAILED with a pooled entry available is still reported as LOAD_SUCCESS.
        val free = if (adInfo == null) {
            val scene = AdPool.instance.getOrLoadEntry(placementRef)
            // The explanatory message is set only for a LOAD_SUCCESS with nothing held and nothing
            // pooled.
            if (scene == null && status != AdStatus.LOAD_FAILED) {
                message = StringBuilder().append(StringDecryptor.decrypt(byteArrayOf(), 202)).append(placementRef.name).append(StringDecryptor.decrypt(byteArrayOf(), 229)).toString()
            }
            scene?.let {
                // This assignment goes through the overriding setter, so the pooled ad is locked
                // and its details are copied into config.
                adInfo = it
                true
            } ?: false
        } else {
            true
        }

        LogHelper.info(AdLog, TAG, StringBuilder().append(StringDecryptor.decrypt(byteArrayOf(), 246)).append(free).append(StringDecoder.decode(byteArrayOf(), 39)).append(message).toString())
        if (free) {
            // 使用 SUCCESS 状态
            callback.onResult(AdStatus.LOAD_SUCCESS, message)
        } else {
            callback.onResult(AdStatus.ERROR, message)
        }
    }
}
