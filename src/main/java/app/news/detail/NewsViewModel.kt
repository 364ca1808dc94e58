/*
 * Holds the state NewsFragment needs to start the news SDK and builds the widget parameters for
 * it. The config repository is created lazily on first value access, and the fragment writes
 * pageUrl after its lookup. One NewsListener instance is attached to every parameter object
 * createNewsParams returns, so all widgets share the same logging callbacks.
 */
package app.news.detail

import app.auth.fragment.ScreenTagProvider
import app.crypto.base64.Base64Decryptor
import app.log.Logger
import app.news.data.NewsConfigRepository as ConfigRepository
import ui.base.CoroutineViewModel
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPNewsListener
import app.strings.lookup.codes.decoder.StringDecoder

class NewsViewModel : CoroutineViewModel() {

    /**
     * A Lazy rather than a plain value: callers read repository.value, which builds the
     * ConfigRepository once, on first use.
     */
    val repository = lazy { ConfigRepository() }

    var pageUrl: String? = null

    val listener = NewsListener()

    /**
     * Each override calls the super implementation first and then only logs a single info entry
     * under ScreenTagProvider.
     */
    class NewsListener : IDPNewsListener() {

        override fun onDPNewsDetailEnter(map: Map<String?, Any?>?) {
            super.onDPNewsDetailEnter(map)
            Logger.LogHelper.info(
                ScreenTagProvider,
                StringDecoder.decode(byteArrayOf(), 123),
                Base64Decryptor.decrypt(byteArrayOf(), 102)
            )
        }

        override fun onDPNewsDetailExit(map: Map<String?, Any?>?) {
            super.onDPNewsDetailExit(map)
            Logger.LogHelper.info(
                ScreenTagProvider,
                StringDecoder.decode(byteArrayOf(), 11),
                StringDecoder.decode(byteArrayOf(), 131)
            )
        }

        override fun onDPNewsItemClick(map: Map<String?, Any?>?) {
            super.onDPNewsItemClick(map)
            Logger.LogHelper.info(
                ScreenTagProvider,
                Base64Decryptor.decrypt(byteArrayOf(), 193),
                Base64Decryptor.decrypt(byteArrayOf(), 149)
            )
        }

        override fun onDPRefreshFinish() {
            super.onDPRefreshFinish()
            Logger.LogHelper.info(
                ScreenTagProvider,
                Base64Decryptor.decrypt(byteArrayOf(), 167),
                Base64Decryptor.decrypt(byteArrayOf(), 129)
            )
        }

        override fun onDPVideoPlay(map: Map<String?, Any?>?) {
            super.onDPVideoPlay(map)
            Logger.LogHelper.info(
                ScreenTagProvider,
                StringDecoder.decode(byteArrayOf(), 155),
                StringDecoder.decode(byteArrayOf(), 119)
            )
        }
    }

    fun createNewsParams(): DPWidgetNewsParams {
        // The apply block configures the object from obtain() in place, enabling the detail lock
        // option and attaching the shared listener before returning it.
        return DPWidgetNewsParams.obtain().apply {
            allowDetailShowLock(true)
            listener(listener)
        }
    }
}
