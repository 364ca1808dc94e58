/*
 * Routes ad requests for named placements to one delegate handler held in the inherited value,
 * logging each call first. The resolve, matches and indexOf methods forward to that delegate when
 * it is set. When it is null, resolve and matches send an error result to the caller's consumer
 * and return null or false, and indexOf returns 0. The load helpers build an AdConfig from a
 * placement and listener, wrap an Activity or ViewGroup in a host where needed, and all end in
 * resolve.
 */
package ad.manager.core

import android.app.Activity
import android.view.ViewGroup
import app.crypto.base64.Base64Decryptor
import app.auth.result.Consumer
import app.core.ValueHolder
import app.ad.click.ViewBinder
import view.host.ActivityHost
import view.host.ViewGroupHost
import app.ad.model.AdResult
import app.ad.model.config.AdConfig as AdConfig
import app.view.host.ViewController
import app.view.host.ViewHost
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.strings.lookup.codes.decoder.StringDecoder
import common.event.AdListener

class AdManager : ValueHolder<Lookup>(), Lookup {
    /** The placement handler that serves the requests (set by AdInitializer). */
    var requestHandler: Lookup?
        get() = value
        set(handler) {
            // Writing here replaces the delegate that every forwarding method reads, so a handler
            // set later takes effect on the next call.
            value = handler
        }

    override fun indexOf(placement: String): Int {
        AdLog.info(
            Base64Decryptor.decodeBase64(byteArrayOf(), 194),
            StringDecoder.decode(byteArrayOf(), 78) + placement
        )
        // A missing delegate yields 0, which hasAd reads as no ad.
        return value?.indexOf(placement) ?: 0
    }

    override fun resolve(config: AdConfig, host: ViewHost, callback: Consumer<AdResult<AdConfig>>): ViewController? {
        AdLog.info(
            Base64Decryptor.decodeBase64(byteArrayOf(), 70),
            Base64Decryptor.decodeBase64(byteArrayOf(), 105) + config
        )
        val provider = value
        if (provider == null) {
            callback.accept(AdResult(config, AdStatus.ERROR, StringDecoder.decode(byteArrayOf(), 227)))
            return null
        }
        // The caller's callback is wrapped in AdListenerDispatcher before it reaches the delegate,
        // so results pass through that wrapper rather than straight to the caller.
        return provider.resolve(config, host, AdListenerDispatcher(callback))
    }

    override fun matches(placement: String, callback: Consumer<AdResult<AdConfig>>): Boolean {
        AdLog.info(
            Base64Decryptor.decodeBase64(byteArrayOf(), 66),
            StringDecoder.decode(byteArrayOf(), 182) + placement
        )
        // With no delegate, the failure still reaches the callback, carried by a fresh AdConfig
        // built from the placement alone.
        return value?.matches(placement, callback) ?: run {
            callback.accept(
                AdResult(
                    AdConfig(placement),
                    AdStatus.ERROR,
                    Base64Decryptor.decodeBase64(byteArrayOf(), 152)
                )
            )
            false
        }
    }

    fun showDefault(placement: String): Boolean {
        // Results go to the shared AdEventLogger instead of a caller-supplied consumer.
        return matches(placement, AdEventLogger.INSTANCE)
    }

    fun loadAdForActivity(
        placement: String,
        activity: Activity,
        listener: AdListener,
        callback: Consumer<AdResult<AdConfig>>
    ): ViewController? {
        val config = AdConfig(placement, listener)
        val host = ActivityHost(activity)
        return resolve(config, host, callback)
    }

    fun loadBanner(
        placement: String,
        group: ViewGroup,
        listener: AdListener,
        callback: Consumer<AdResult<AdConfig>>
    ): ViewController? {
        val config = AdConfig(placement, listener)
        val host = ViewGroupHost(group)
        return resolve(config, host, callback)
    }

    fun loadAdWithCallback(
        placement: String,
        host: ViewHost,
        listener: AdListener,
        configCallback: Consumer<AdConfig>,
        callback: Consumer<AdResult<AdConfig>>
    ): ViewController? {
        val config = AdConfig(placement, listener)
        // configCallback sees the config before resolve runs with it.
        configCallback.accept(config)
        return resolve(config, host, callback)
    }

    fun loadAdWithSize(
        placement: String,
        host: ViewHost,
        listener: AdListener? = null,
        binder: ViewBinder? = null,
        index: Int = 320,
        attempts: Int = 0,
        callback: Consumer<AdResult<AdConfig>>
    ): ViewController? {
        val config = AdConfig(placement, listener, binder)
        // index defaults to 320 and attempts to 0, and both are written onto the config after
        // construction and before resolve.
        config.index = index
        config.attempts = attempts
        return resolve(config, host, callback)
    }

    fun hasAd(placement: String): Boolean {
        // Only a positive index counts as available, so 0, including the no-delegate case, gives
        // false.
        return indexOf(placement) > 0
    }

    fun isAdReady(placement: String): Boolean = hasAd(placement)

    fun loadAd(
        placement: String,
        host: ViewHost,
        listener: AdListener? = null,
        binder: ViewBinder? = null,
        index: Int = 320,
        attempts: Int = 0,
        callback: Consumer<AdResult<AdConfig>>
    ): ViewController? = loadAdWithSize(placement, host, listener, binder, index, attempts, callback)

    companion object {
        // Kotlin's lazy is synchronized by default, so concurrent first calls share one AdManager.
        private val lazyInstance: Lazy<AdManager> = lazy {
            AdManager()
        }

        val instance: AdManager
            // Renaming the getter keeps it from clashing on the JVM with the getInstance function
            // below.
            @JvmName("instanceValue")
            get() = lazyInstance.value

        fun getInstance(): AdManager {
            return lazyInstance.value
        }

        init {
            Base64Decryptor.decodeBase64(byteArrayOf(), 222)
        }
    }
}
