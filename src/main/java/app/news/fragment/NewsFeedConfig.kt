package app.news.fragment

import com.alibaba.android.arouter.launcher.ARouter
import androidx.fragment.app.Fragment
import app.config.ConfigStore
import app.ads.config.model.AdConfig
import app.ads.config.model.AdInfoSummary
import app.ads.config.model.AdTabConfig
import app.debug.Debugger
import app.crypto.base64.Base64Decryptor
import app.ui.base.AppComponentHolder
import app.log.ErrorTracker
import com.tz.gg.thrid.ttnews.ToutiaoNews
import common.ads.AdListener
import app.strings.lookup.codes.decoder.StringDecoder
import io.reactivex.rxjava3.internal.operators.observable.ObservableError
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.core.Observable

/**
 * Settings of a news feed request.
 *
 * @param requestParams     The tab configuration of the request.
 * @param pageContext       The listener of the request.
 * @param debugMode         Reported in the error of [createFragmentSource].
 */
class NewsFeedConfig(
    val requestParams: AdTabConfig.Tab?,
    val pageContext: AdListener,
    val useFallback: Boolean,
    val debugMode: Boolean,
    val isCached: Boolean = false,
    val isSilent: Boolean = false
) {

    /**
     * Returns an Observable that fails with an error naming the debug mode.
     */
    fun createFragmentSource(
        apiService: AdConfig?,
        fragmentCreator: Boolean
    ): Observable<Fragment> {
        val error = IllegalStateException(StringDecoder.decode(byteArrayOf(), 97) + debugMode)
        return ObservableError(Functions.justSupplier(error))
    }

    val componentHolder: AdConfig?
        get() = ConfigStore.currentConfig()?.msgConfig

    /**
     * 发起TTNews单个feed请求
     */
    class FeedRequest(
        val source: AdListener,
        val context: AdInfoSummary,
        val preferCache: Boolean
    ) {
        fun loadFragment(): Observable<Fragment> {
            ErrorTracker.tag(StringDecoder.decode(byteArrayOf(), 1))
                .log(Base64Decryptor.base64Decrypt(byteArrayOf(), 19) + context)

            // 1. Look up the ToutiaoNews service through the router.
            val taService = ARouter.getInstance()
                .build(Base64Decryptor.base64Decrypt(byteArrayOf(), 123))
                .navigation() as? ToutiaoNews

            // 2. Without the service, emit an error.
            if (taService == null) {
                val error = IllegalStateException(Base64Decryptor.base64Decrypt(byteArrayOf(), 22))
                return ObservableError(Functions.justSupplier(error))
            }

            val application = AppComponentHolder.baseAppComponent.application()
            taService.launchNews(
                application,
                context.getInfo().getCode() ?: "",
                context.getInfo().getAppKey() ?: "",
                context.getInfo().getAppId() ?: "",
                Debugger.hasMarker()
            )

            // 3. Request the feed and attach the listener.
            val fragmentSource = taService.getNewsFeed(
                context.getInfo().getListMsg() ?: "",
                context.getInfo().getSlotS1() ?: "",
                context.getInfo().getSlotT1() ?: "",
                context.getInfo().getVideoBack() ?: "",
                context.getInfo().getVideoBase() ?: "",
                context.getInfo().getRelatedMsg() ?: ""
            )
            fragmentSource.attachListener(source)

            // 4. Pass each fragment through the service when requested.
            val finalSource = if (preferCache) {
                fragmentSource.fragmentStream.map { fragment -> taService.getNewsFragment(fragment) }
            } else {
                fragmentSource.fragmentStream
            }

            return finalSource
        }
    }
}
