package app.news.fragment

import app.ads.config.model.AdTabConfig
import app.crypto.base64.Base64Decryptor
import app.config.model.ConfigEntry
import com.tz.gg.thrid.kuaishou.KuaiShouVideo
import io.reactivex.rxjava3.functions.Function

/**
 * A Function that opens the video of a tab configuration with the KuaiShouVideo handler.
 *
 * @param apiService Holder of the component passed to the video handler.
 * @param video      The KuaiShouVideo handler.
 */
class VideoFeedMapper(
    val apiService: ComponentHolder,
    val video: KuaiShouVideo
) : Function<Any?, Any?> {

    override fun apply(event: Any?): Any? {
        // The event is the tab configuration of the video.
        val tab = event as AdTabConfig.Tab
        return try {
            video.openVideo(
                apiService.component,
                ConfigEntry(
                    tab.sdkAppid,
                    tab.sdkCode,
                    tab.promoteId
                )
            )
        } catch (e: Throwable) {
            // Wrap any failure in a RuntimeException.
            throw RuntimeException(Base64Decryptor.base64Decrypt(byteArrayOf(), 120), e)
        }
    }
}
