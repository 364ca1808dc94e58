/*
 * Resolves a tab type into a Fragment for a tab container and wraps the outcome in an ApiResult.
 * The single suspend method looks up the tab configuration, then builds an Rx Observable through
 * one of two loader paths, or an error Observable, and awaits its first item. Both loader paths
 * test the same three EventThrottler gates in the same order (blocked, restricted, over limit)
 * before any content is loaded. Each tripped gate reports, logs and yields an error. Every error,
 * empty stream or thrown exception collapses into result code 1, and only an emitted fragment
 * gives code 0.
 */
package app.tab.container

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.debug.EventThrottler
import app.debug.AppInitializer
import app.ads.config.model.AdInfoSummary
import app.ad.core.sdk.model.config.AdSlotConfig
import app.ad.core.tab.config.TabConfigs
import app.ad.core.tab.loader.AdTabLoader
import app.ad.core.tab.loader.KuaishouFragmentMapper
import app.ad.core.tab.loader.KuaishouTabLoader
import app.news.fragment.ValueUnwrapper
import app.base.data.limit.LimitState
import app.base.framework.core.base.BaseActivity
import app.base.framework.core.base.BaseApp
import app.base.framework.util.log.Logger
import app.open.common.result.ApiResult
import app.strings.lookup.codes.decoder.StringDecoder
import app.support.viewmodel.BaseViewModel
import app.security.strings.codec.impl.StringCipher
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.thrid.kuaishou.KuaiShouVideo
import io.reactivex.Observable
import kotlinx.coroutines.rx2.awaitFirstOrNull

/**
 * Holds no state of its own and builds fresh loaders from its arguments on every call to
 * loadDataSync.
 */
class TabContainerViewModel : BaseViewModel() {

    companion object {
        /**
         * Runs once when the companion is initialized, which happens as the class is loaded and
         * before any instance work.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 8)
        }
    }

    /**
     * Suspends until the chosen Observable emits, completes or fails. Callers read code 0 with the
     * fragment as success, and code 1 with a message and no fragment as failure.
     */
    suspend fun loadDataSync(
        activity: FragmentActivity,
        tabType: String
    ): ApiResult<Fragment> {
        // An unknown tab type returns failure at once, before any loader is built or any throttler
        // gate is consulted.
        val tab = TabConfigs.findTabByType(tabType)
            ?: return ApiResult(1, StringDecoder.decode(byteArrayOf(), 135))

        // Each branch only assembles an Observable and nothing is awaited until the try block
        // below, so the errors chosen here surface there as thrown exceptions.
        val observable: Observable<Fragment> = when (tab.type) {
            StringDecoder.decode(byteArrayOf(), 159) -> {
                // The Kuaishou path needs a BaseActivity because the loader and the lifecycle
                // binding below use it; any other FragmentActivity gets the error at the matching
                // else.
                if (activity is BaseActivity) {
                    val loader = KuaishouTabLoader(activity, tab)
                    val loaderTab = loader.tab
                    // The loader's tab is checked for null and then for a matching type before any
                    // gate, so a misconfigured tab fails without reporting to EventThrottler.
                    if (loaderTab == null) {
                        Logger.log(StringDecoder.decode(byteArrayOf(), 151))
                        // in-place XOR decoding of the message bytes
                        val bytes = byteArrayOf()
                        // The loop runs from the end downward so that each byte is combined with a
                        // predecessor that has not yet been changed; the first byte, which has no
                        // predecessor, is then combined with a fixed key.
                        for (i in 29 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 146).toByte()
                        Observable.error(NullPointerException(String(bytes, Charsets.UTF_8)))
                    } else if (loaderTab.type != StringCipher.decrypt(byteArrayOf(), 19)) {
                        Logger.log("${StringDecoder.decode(byteArrayOf(), 114)}${loaderTab.type}")
                        // in-place XOR decoding of the message bytes
                        val bytes = byteArrayOf()
                        for (i in 29 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 146).toByte()
                        Observable.error(IllegalStateException(String(bytes, Charsets.UTF_8)))
                    } else if (EventThrottler.isBlocked(BaseApp.baseAppComponent.context())) {
                        EventThrottler.reportBlocked(4)
                        // in-place XOR decoding of the log suffix bytes
                        val logBytes = byteArrayOf()
                        for (i in logBytes.size - 1 downTo 1) {
                            logBytes[i] = (logBytes[i].toInt() xor logBytes[i - 1].toInt()).toByte()
                        }
                        logBytes[0] = (logBytes[0].toInt() xor 186).toByte()
                        Logger.log(StringDecoder.decode(byteArrayOf(), 248) + String(logBytes, Charsets.UTF_8))
                        // in-place XOR decoding of the message bytes
                        val bytes = byteArrayOf()
                        for (i in bytes.size - 1 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 146).toByte()
                        Observable.error(IllegalStateException(String(bytes, Charsets.UTF_8)))
                    } else if (EventThrottler.isRestricted()) {
                        EventThrottler.reportRestricted(4)
                        // in-place XOR decoding of the log suffix bytes
                        val logBytes = byteArrayOf()
                        for (i in logBytes.size - 1 downTo 1) {
                            logBytes[i] = (logBytes[i].toInt() xor logBytes[i - 1].toInt()).toByte()
                        }
                        logBytes[0] = (logBytes[0].toInt() xor 92).toByte()
                        Logger.log(StringCipher.decrypt(byteArrayOf(), 71) + String(logBytes, Charsets.UTF_8))
                        // in-place XOR decoding of the message bytes
                        val bytes = byteArrayOf()
                        for (i in bytes.size - 1 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 146).toByte()
                        Observable.error(IllegalStateException(String(bytes, Charsets.UTF_8)))
                    } else if (EventThrottler.isOverLimit()) {
                        EventThrottler.reportOverLimit(4)
                        Logger.log(StringCipher.decrypt(byteArrayOf(), 233) + LimitState.detail())
                        Observable.error(IllegalStateException(LimitState.reason()))
                    } else {
                        // The video provider is looked up by route at load time. A route that
                        // resolves to nothing, or to an object that is not a KuaiShouVideo, makes
                        // the safe cast yield null and falls into the error below.
                        val provider = ARouter.getInstance()
                            .build(StringDecoder.decode(byteArrayOf(), 220))
                            .navigation()
                        val video = provider as? KuaiShouVideo
                        if (video == null) {
                            Observable.error(IllegalStateException(StringCipher.decrypt(byteArrayOf(), 9)))
                        } else {
                            // The tab is emitted once, bound to the activity lifecycle, turned
                            // into a fragment by KuaishouFragmentMapper and unwrapped by
                            // ValueUnwrapper. If the binding ends the stream before the item
                            // arrives, awaitFirstOrNull returns null and the call reports code 1.
                            Observable.just(loaderTab)
                                .compose(loader.activity.bindToLifecycle())
                                .map(KuaishouFragmentMapper(loader, video))
                                .map(ValueUnwrapper.INSTANCE)
                        }
                    }
                } else {
                    Observable.error(IllegalStateException(StringCipher.decrypt(byteArrayOf(), 226)))
                }
            }
            StringDecoder.decode(byteArrayOf(), 71) -> {
                // This check comes before the loader is built, so no AdTabLoader is created while
                // AppInitializer reports itself unavailable.
                if (AppInitializer.isUnavailable()) {
                    Observable.error(IllegalStateException(StringDecoder.decode(byteArrayOf(), 216)))
                } else {
                    val loader = AdTabLoader(tab, activity, true, false)
                    val loaderTab = loader.tab
                    // Unlike the Kuaishou path, a null loader tab or an empty type is accepted
                    // here, and only a non-empty type that differs from the expected one fails.
                    // For example, a null tab passes this test and goes on to the gates.
                    if (loaderTab != null && !loaderTab.type.isNullOrEmpty()
                        && loaderTab.type != StringDecoder.decode(byteArrayOf(), 25)
                    ) {
                        Logger.log("${StringDecoder.decode(byteArrayOf(), 138)}${loaderTab.type}")
                        // in-place XOR decoding of the message bytes
                        val bytes = byteArrayOf()
                        for (i in 29 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 146).toByte()
                        Observable.error(IllegalStateException(String(bytes, Charsets.UTF_8)))
                    } else if (EventThrottler.isBlocked(BaseApp.baseAppComponent.context())) {
                        EventThrottler.reportBlocked(13)
                        // in-place XOR decoding of the log suffix bytes
                        val logBytes = byteArrayOf()
                        for (i in logBytes.size - 1 downTo 1) {
                            logBytes[i] = (logBytes[i].toInt() xor logBytes[i - 1].toInt()).toByte()
                        }
                        logBytes[0] = (logBytes[0].toInt() xor 186).toByte()
                        Logger.log(StringCipher.decrypt(byteArrayOf(), 134) + String(logBytes, Charsets.UTF_8))
                        // in-place XOR decoding of the message bytes
                        val bytes = byteArrayOf()
                        for (i in bytes.size - 1 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 146).toByte()
                        Observable.error(IllegalStateException(String(bytes, Charsets.UTF_8)))
                    } else if (EventThrottler.isRestricted()) {
                        EventThrottler.reportRestricted(13)
                        // in-place XOR decoding of the log suffix bytes
                        val logBytes = byteArrayOf()
                        for (i in logBytes.size - 1 downTo 1) {
                            logBytes[i] = (logBytes[i].toInt() xor logBytes[i - 1].toInt()).toByte()
                        }
                        logBytes[0] = (logBytes[0].toInt() xor 92).toByte()
                        Logger.log(StringCipher.decrypt(byteArrayOf(), 240) + String(logBytes, Charsets.UTF_8))
                        // in-place XOR decoding of the message bytes
                        val bytes = byteArrayOf()
                        for (i in bytes.size - 1 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 146).toByte()
                        Observable.error(IllegalStateException(String(bytes, Charsets.UTF_8)))
                    } else if (EventThrottler.isOverLimit()) {
                        EventThrottler.reportOverLimit(13)
                        Logger.log(StringCipher.decrypt(byteArrayOf(), 117) + LimitState.detail())
                        Observable.error(IllegalStateException(LimitState.reason()))
                    } else {
                        // The content source is chosen in order: first a current config with a
                        // non-empty slotId, then a fallback built from the tab when it has data or
                        // a specific type, and otherwise an error.
                        val config = loader.currentConfig()
                        val fallbackTab = loader.tab
                        if (config != null && !config.slotId.isNullOrEmpty()) {
                            (if (config.isNative) {
                                AdTabLoader.NativeLoader(loader.host, AdInfoSummary(config), loader.preload).load()
                            } else if (config.isTemplate) {
                                loader.load(config, loader.preload)
                            } else {
                                loader.load(config, loader.preload)
                            }) as Observable<Fragment>
                        } else if (fallbackTab != null && (!fallbackTab.data.isNullOrEmpty()
                                    || fallbackTab.type == StringCipher.decrypt(byteArrayOf(), 220))
                        ) {
                            Logger.info(StringCipher.decrypt(byteArrayOf(), 125))
                            // The fallback config is a fresh AdSlotConfig with only its placement
                            // set, and it goes through the same loader.load path as a real config.
                            val fallbackConfig = AdSlotConfig()
                            fallbackConfig.placement = StringCipher.decrypt(byteArrayOf(), 92)
                            loader.load(fallbackConfig, loader.preload)
                        } else {
                            // The message ends with the config's slotId, so a missing config shows
                            // as null and an empty slotId shows nothing before the closing
                            // bracket.
                            Observable.error(
                                IllegalStateException("${StringCipher.decrypt(byteArrayOf(), 168)}${config?.slotId}]")
                            )
                        }
                    }
                }
            }
            else -> {
                // Reached only for a tab type that TabConfigs knows but neither branch matches; it
                // still fails through the await below.
                Observable.error(IllegalStateException(StringCipher.decrypt(byteArrayOf(), 41)))
            }
        }

        try {
            // Waits for the first emitted fragment. A stream that completes empty yields null, and
            // an error stream throws into the catch.
            val fragment = observable.awaitFirstOrNull()
            if (fragment != null) {
                return ApiResult(0, StringDecoder.decode(byteArrayOf(), 69), fragment)
            }
            // Empty completion gets its own message, separate from the message used in the catch,
            // though both use code 1.
            return ApiResult(
                1,
                StringDecoder.decode(byteArrayOf(51, -71, 25, -15, 76, -15, 20, -80, 1, -23, 93, -8), 214)
            )
        } catch (e: Throwable) {
            // Any throwable, including those from the error Observables built above, is printed
            // and turned into code 1 instead of being passed on to the caller.
            e.printStackTrace()
            return ApiResult(1, StringDecoder.decode(byteArrayOf(), 23))
        }
    }
}
