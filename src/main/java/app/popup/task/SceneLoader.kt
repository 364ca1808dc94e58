/*
 * Holds process-wide scene loading state as one coroutine job and a loading flag that cancel
 * resets. A load request tags the ad info's subtitle with an index and tracks an event for its ad
 * unit.
 */
package app.popup.task

import app.ad.banner.model.AdInfo
import app.scenes.core.impl.feature.service.locator.LoggerRegistry
import app.lock.help.forceshow.ServiceLocator
import app.scenes.core.track.EventTracker
import app.crypto.base64.Base64Decryptor
import com.google.gson.Gson
import kotlinx.coroutines.Job
import app.strings.lookup.codes.decoder.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

object SceneLoader {
    @JvmField
    val tag = StringDecoder.decode(byteArrayOf(), 1)

    @JvmField
    var activeJob: Job? = null
    @JvmField
    val loading = AtomicBoolean(false)

    init {
        val initializer = object : LoggerRegistry.ComponentInitializer {
            override fun init() {

            }
        }
        LoggerRegistry.ComponentRegistry.addIfAbsent(initializer)
    }
    private val gsonHolder by lazy { Gson() }

    /**
     * Cancels the job only while it is active, and clears the loading flag even when there is no
     * job.
     */
    fun cancel() {
        ServiceLocator.getLogger().info(tag + StringDecoder.decode(byteArrayOf(), 179))
        activeJob?.takeIf { it.isActive }?.cancel()
        loading.set(false)
    }

    fun requestLoad(adInfo: AdInfo, index: Int, isReward: Boolean) {
        // Appends "#" and the index, so subtitle "banner" with index 2 becomes "banner#2", and
        // repeated calls keep appending.
        adInfo.setSubtitle(adInfo.subtitle + "#" + index)
        if (isReward) StringDecoder.decode(byteArrayOf(), 217) else Base64Decryptor.decodeBase64(byteArrayOf(), 96)
        EventTracker.trackEvent(
            adInfo.adUnitId,
            mapOf(
                Base64Decryptor.decodeBase64(byteArrayOf(), 56) to Base64Decryptor.decodeBase64(byteArrayOf(), 209)
            )
        )
    }
}
