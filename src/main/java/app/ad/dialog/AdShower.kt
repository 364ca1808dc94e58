/*
 * Shows and loads ads and turns ad lifecycle events into AdStatus values for caller callbacks.
 * showAd checks privacy consent once. With consent it reports an event and sends expose and close
 * straight to the listener. Without consent it builds a dialog fragment whose events reach
 * AdEventListener. loadAd hands a wrapped ViewGroup to AdManager, and ResultConsumer passes back
 * only the status.
 */
package app.ad.dialog

import android.view.ViewGroup
import app.ad.click.ViewBinder
import app.ad.model.AdResult
import app.auth.result.Consumer
import app.crypto.base64.Base64Decryptor
import app.debug.AppInitializer
import app.debug.EventDispatcher
import app.log.ErrorTracker
import app.ad.dialog3.AdDialogFragment
import ad.manager.core.AdManager
import ad.manager.core.QueryBuilder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.random.Random
import lib.ad.binder.DefaultViewBinder
import common.event.AdListener
import androidx.fragment.app.FragmentManager
import app.ad.model.config.AdConfig
import app.strings.lookup.codes.decoder.StringDecoder
import view.host.create

/**
 * The object is a singleton, so instance returns the same object that callers can also reach by
 * its name.
 */
object AdShower {

    /** The shower itself (callers reach it as `AdShower.instance`). */
    val instance: AdShower
        get() = this

    @JvmField
    var retryCount = 0

    /**
     * 显示广告弹窗
     */
    fun showAd(
        entry: String,
        presenter: FragmentManager,
        result: (AdStatus) -> Unit
    ) {
        // 广告监听器（将状态回调到外部）
        val listener = AdEventListener(result)

        // The consent value is read once and reused by both checks below, so the report and the
        // branch choice always agree.
        val consent = AppInitializer.hasPrivacyConsent()
        if (consent) {
            EventDispatcher.report(Base64Decryptor.decodeBase64(byteArrayOf(), 121))
        }

        val pair = QueryBuilder.getInstance().findEntry(entry)
        pair?.type

        // With consent no dialog is built or shown. The caller receives REWARD and then CLOSE, in
        // that order, through the same listener used for dialog events.
        if (consent) {
            listener.onExpose()
            listener.onClose()
        } else {
            // 创建广告弹窗
            val dialog = AdDialogFragment.factory.create(
                params = AdDialogFragment.AdParams(
                    entry,
                    true,
                    false,
                    true
                ),
                callback = AdEventHandler<AdConfig>(listener)
            )

            // 逐字节异或还原字符串
            val bytes = byteArrayOf()
            // The loop runs from the last index down to 1, so each byte is combined with its
            // predecessor before that predecessor changes. An empty array gives an empty range,
            // and the guard below skips index 0.
            for (index in bytes.size - 1 downTo 1) {
                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (13 xor bytes[0].toInt()).toByte()
            // A random number from 1 to 100 inclusive is appended to the fragment tag, so tags of
            // repeated shows usually differ but can coincide.
            dialog.show(presenter, String(bytes) + (1..100).random(Random))
        }
    }


    /**
     * 加载广告
     * @param entry 广告入口
     * @param host 充当广告的载体容器
     * @param listener 广告监听器
     * @param viewBinder 广告视图绑定器
     * @param result 用于获取广告状态
     * */
    fun loadAd(
        entry: String,
        host: ViewGroup,
        listener: AdListener,
        viewBinder: ViewBinder = DefaultViewBinder(),
        callback: (AdStatus) -> Unit
    ) {
        val viewHost = create(host)

        AdManager.getInstance().loadAdWithSize(
            entry,
            viewHost,
            listener,
            viewBinder,
            callback = ResultConsumer(callback)
        )
    }

    /**
     * Only the status of the AdResult reaches the caller; everything else in the result is
     * dropped.
     */
    class ResultConsumer(private val result: (AdStatus) -> Unit) : Consumer<AdResult<AdConfig>> {
        override fun accept(adResult: AdResult<AdConfig>) {
            val status = adResult.status
            result.invoke(status)
        }
    }


    /**
     * 广告状态回调处理类
     */
    class AdEventListener(
        private val result: (AdStatus) -> Unit
    ) : DefaultAdEventListener() {

        /**
         * Each override logs through the same logger and then reports one status. Some mappings
         * differ from the event name: onLoad gives LOAD_END, onExpose gives REWARD and onSkip
         * gives LOAD_SUCCESS.
         */
        override fun onLoad() {
            (ErrorTracker.getLogger(StringDecoder.decode(byteArrayOf(), 153)).log(StringDecoder.decode(byteArrayOf(), 50)))
            result.invoke(AdStatus.LOAD_END)
        }

        override fun onReady() {
            (ErrorTracker.getLogger(StringDecoder.decode(byteArrayOf(), 153)).log(Base64Decryptor.decodeBase64(byteArrayOf(), 93)))
            result.invoke(AdStatus.NORMAL)
        }

        /**
         * The error message is appended to the logged text, but the caller receives only ERROR
         * without the message.
         */
        override fun onError(message: String) {
            (ErrorTracker.getLogger(StringDecoder.decode(byteArrayOf(), 153)).log(StringDecoder.decode(byteArrayOf(), 91) + message))
            result.invoke(AdStatus.ERROR)
        }

        override fun onExpose() {
            (ErrorTracker.getLogger(StringDecoder.decode(byteArrayOf(), 153)).log(Base64Decryptor.decodeBase64(byteArrayOf(), 21)))
            result.invoke(AdStatus.REWARD)
        }

        override fun onClick() {
            (ErrorTracker.getLogger(StringDecoder.decode(byteArrayOf(), 153)).log(StringDecoder.decode(byteArrayOf(), 128)))
            result.invoke(AdStatus.CLICK)
        }

        override fun onClose() {
            (ErrorTracker.getLogger(StringDecoder.decode(byteArrayOf(), 153)).log(StringDecoder.decode(byteArrayOf(), 59)))
            result.invoke(AdStatus.CLOSE)
        }

        override fun onSkip() {
            (ErrorTracker.getLogger(StringDecoder.decode(byteArrayOf(), 153)).log(Base64Decryptor.decodeBase64(byteArrayOf(), 242)))
            result.invoke(AdStatus.LOAD_SUCCESS)
        }
    }

}
