package app.ads.cpu

import android.content.Context
import app.auth.fragment.ScreenTagProvider
import app.auth.fragment.SessionConfig
import app.auth.fragment.model.TokenPair as AdPlacement
import app.auth.fragment.model.MediaItem
import app.auth.fragment.model.MediaListener
import app.auth.fragment.model.SignInViewState
import app.ad.model.config.AdConfig as PageAction
import app.auth.result.ApiResult
import app.auth.result.Consumer
import app.crypto.base64.Base64Decryptor
import app.crypto.builder.BuilderStringDecoder
import app.log.Logger
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import java.util.concurrent.atomic.AtomicBoolean
import app.strings.lookup.codes.decoder.StringDecoder

/**
 * Groups the SDK feed listener and the per-item status callback; the init block below runs once,
 * on first access of the object.
 */
object CpuAdLoader {

    /**
     * Receives feed results from NativeCPUManager and turns them into MediaItem lists for the
     * callback, tagging each item with the placement it was requested for. The callback gets at
     * most one result per listener instance, from whichever of onAdError or onAdLoaded wins the
     * flag below.
     */
    class AdLoadListener(
        private val placement: AdPlacement,
        private val callback: Consumer<ApiResult<List<MediaItem>>>
    ) : NativeCPUManager.CPUAdListener {

        /**
         * Guards the single delivery: compareAndSet flips it from false to true once, so a later
         * error or a second load is still logged but not forwarded.
         */
        private val completed = AtomicBoolean(false)

        override fun onAdError(reason: String?, code: Int) {
            Logger.LogHelper.info(
                ScreenTagProvider, Base64Decryptor.decodeBase64(byteArrayOf(), 22), Base64Decryptor.decodeBase64(
                    byteArrayOf(), 247
                ) + reason + Base64Decryptor.decodeBase64(byteArrayOf(), 202) + code
            )
            // Logging above happens on every error, but only the first terminal event reaches the
            // callback.
            if (completed.compareAndSet(false, true)) {
                // The SDK's error code becomes the result code as is; a null reason is replaced by
                // a fixed decoded message.
                callback.accept(
                    ApiResult(code, reason ?: StringDecoder.decode(byteArrayOf(), 210))
                )
            }
        }

        override fun onAdLoaded(ads: List<IBasicCPUData>) {
            if (completed.compareAndSet(false, true)) {
                // An empty SDK list is reported as code 1. This differs from a list whose entries
                // are all filtered out below, which still ends as code 0 with no items.
                if (ads.isEmpty()) {
                    callback.accept(ApiResult(1, StringDecoder.decode(byteArrayOf(), 6)))
                    return
                }
                val items = ArrayList<MediaItem>()
                for (data in ads) {
                    Logger.LogHelper.info(
                        ScreenTagProvider,
                        Base64Decryptor.decodeBase64(byteArrayOf(), 182),
                        Base64Decryptor.decodeBase64(byteArrayOf(), 139) + data.title +
                            StringDecoder.decode(byteArrayOf(), 177) + data.type
                    )
                    val type = data.type
                    // Entries of one particular type are dropped when the session's enabled flag
                    // is off; the check runs before any MediaItem is built, so skipped entries
                    // never get a placement or observer.
                    if (type == StringDecoder.decode(
                            byteArrayOf(), 195
                        ) && !SessionConfig.Companion.getInstance().enabled
                    ) {
                        continue
                    }
                    // SDK fields are copied into MediaItem slots as they stand, for example desc
                    // goes to title and updateTime to artist; consumers read these slots, so
                    // changing the mapping changes what they see.
                    val item = MediaItem()
                    item.key = data.title
                    item.title = data.desc
                    item.album = data.author
                    item.artist = data.updateTime
                    item.url = data.contentClickUrl
                    item.displayName = StringDecoder.decode(byteArrayOf(), 237)
                    item.enabled = data.isNeedDownloadApp
                    item.source = data.baiduLogoUrl
                    item.id = data.brandName
                    data.hotId
                    item.imageUrl = data.hotWord
                    val image = data.image
                    if (image != null) {
                        // the composed image address is not stored
                        StringDecoder.decode(byteArrayOf(), 59) + image
                    }
                    data.score
                    item.placement = placement
                    // The first matching branch sets type 3 with the thumbnail as the only tag,
                    // the second sets type 4 with imageUrls falling back to smallImageUrls, and
                    // the third sets type 5 and leaves tags unset.
                    when (type) {
                        Base64Decryptor.decodeBase64(byteArrayOf(), 229) -> {
                            item.type = 3
                            item.tags = listOf(data.thumbUrl)
                        }
                        Base64Decryptor.decodeBase64(byteArrayOf(), 210) -> {
                            item.tags = if (!data.imageUrls.isNullOrEmpty()) data.imageUrls else data.smallImageUrls
                            item.type = 4
                        }
                        Base64Decryptor.decodeBase64(byteArrayOf(), 227) -> {
                            item.type = 5
                        }
                        else -> {
                            // For any other type, imageUrls is used unless it is null or empty,
                            // then smallImageUrls; type is 1 when the chosen list has entries,
                            // else 0. Example: imageUrls empty and smallImageUrls of size 3 gives
                            // three tags and type 1; both null gives null tags and type 0.
                            val urls = if (!data.imageUrls.isNullOrEmpty()) data.imageUrls else data.smallImageUrls
                            val count = urls?.size ?: 0
                            item.tags = urls
                            item.type = if (count > 0) 1 else 0
                        }
                    }
                    // Type-5 items get no observer; every other type gets a
                    // NativeAdRegisterConsumer built from the SDK data and the item, cast to the
                    // consumer type the observer field holds.
                    if (item.type != 5) {
                        item.observer = NativeAdRegisterConsumer(data, item) as Consumer<SignInViewState>
                    }
                    items.add(item)
                }
                Logger.LogHelper.info(
                    ScreenTagProvider,
                    StringDecoder.decode(byteArrayOf(), 139),
                    Base64Decryptor.decodeBase64(byteArrayOf(), 193) + items.size
                )
                // Success is code 0 with the built list, which is empty when every entry was
                // skipped by the filter above.
                callback.accept(ApiResult(0, StringDecoder.decode(byteArrayOf(), 69), items))
            }
        }

        /**
         * Dislike clicks are only logged; the position is appended through the builder decoder
         * before the reason.
         */
        override fun onDisLikeAdClick(position: Int, reason: String?) {
            val builder = StringBuilder()
            BuilderStringDecoder.appendDecoded(byteArrayOf(), 157, builder, position)
            Logger.LogHelper.info(
                ScreenTagProvider, Base64Decryptor.decodeBase64(byteArrayOf(), 8),
                builder.append(StringDecoder.decode(byteArrayOf(), 193)).append(reason).toString()
            )
        }

        /**
         * Landing-page exit is log-only, like the custom event and video download callbacks below.
         */
        override fun onExitLp() {
            Logger.LogHelper.info(ScreenTagProvider, Base64Decryptor.decodeBase64(byteArrayOf(), 40), StringDecoder.decode(byteArrayOf(), 247))
        }

        /**
         * Only the event map is logged; the postback listener is not used here.
         */
        override fun onLpCustomEventCallBack(
            data: HashMap<String, Any>?, listener: NativeCPUManager.DataPostBackListener?
        ) {
            Logger.LogHelper.info(ScreenTagProvider, Base64Decryptor.decodeBase64(byteArrayOf(), 175), Base64Decryptor.decodeBase64(byteArrayOf(), 56) + data)
        }

        override fun onVideoDownloadFailed() {
            Logger.LogHelper.info(
                ScreenTagProvider, StringDecoder.decode(byteArrayOf(), 164),
                StringDecoder.decode(byteArrayOf(), 98)
            )
        }

        override fun onVideoDownloadSuccess() {
            Logger.LogHelper.info(
                ScreenTagProvider, StringDecoder.decode(byteArrayOf(), 47),
                Base64Decryptor.decodeBase64(byteArrayOf(), 103)
            )
        }

    }

    init {
        Base64Decryptor.decodeBase64(byteArrayOf(), 150)
    }

    /**
     * Status callback for one item; entryKey selects a MediaListener from SessionConfig, and the
     * item's type picks which listener method runs.
     */
    class StatusCallback(
        val context: Context, private val entryKey: String, private val item: MediaItem
    ) : IBasicCPUData.CpuNativeStatusCB {

        /**
         * Read on first use and reused afterwards, so SessionConfig is consulted only when a
         * matching performance event arrives; a null entry makes the listener calls below no-ops.
         */
        private val listener: Lazy<MediaListener?> = lazy {
            SessionConfig.getInstance().getEntry(entryKey)
        }

        override fun onAdDownloadWindowShow() {
            Logger.LogHelper.info(
                ScreenTagProvider, Base64Decryptor.decodeBase64(byteArrayOf(), 4),
                Base64Decryptor.decodeBase64(byteArrayOf(), 145)
            )
        }

        override fun onAdStatusChanged(message: String?, code: Int) {
            Logger.LogHelper.info(
                ScreenTagProvider, StringDecoder.decode(byteArrayOf(), 6),
                StringDecoder.decode(byteArrayOf(), 112) + message + StringDecoder.decode(
                    byteArrayOf(), 102
                ) + code
            )
        }

        override fun onNotifyPerformance(info: String?) {
            // Only one specific performance string triggers dispatch; every value, matching or
            // not, is logged afterwards.
            if (info == Base64Decryptor.decodeBase64(byteArrayOf(), 190)) {
                // Type 4, the image-list branch in onAdLoaded, calls onConnect with a fixed page
                // action; every other type calls onPlay with the item itself.
                if (item.type == 4) {
                    val mediaListener: MediaListener? = listener.value
                    mediaListener?.onConnect(
                        context, PageAction(Base64Decryptor.decodeBase64(byteArrayOf(), 169))
                    )
                } else {
                    val mediaListener: MediaListener? = listener.value
                    mediaListener?.onPlay(context, item)
                }
            }
            Logger.LogHelper.info(
                ScreenTagProvider, Base64Decryptor.decodeBase64(byteArrayOf(), 197),
                Base64Decryptor.decodeBase64(byteArrayOf(), 157) + info
            )
        }

        /**
         * Permission and privacy events, here and below, are only logged.
         */
        override fun onPermissionClose() {
            Logger.LogHelper.info(
                ScreenTagProvider, Base64Decryptor.decodeBase64(byteArrayOf(), 45), Base64Decryptor.decodeBase64(byteArrayOf(), 215)
            )
        }

        override fun onPermissionShow() {
            Logger.LogHelper.info(
                ScreenTagProvider, Base64Decryptor.decodeBase64(byteArrayOf(), 120), Base64Decryptor.decodeBase64(byteArrayOf(), 66)
            )
        }

        override fun onPrivacyClick() {
            Logger.LogHelper.info(
                ScreenTagProvider, Base64Decryptor.decodeBase64(byteArrayOf(), 84),
                StringDecoder.decode(byteArrayOf(), 6)
            )
        }

        override fun onPrivacyLpClose() {
            Logger.LogHelper.info(
                ScreenTagProvider, Base64Decryptor.decodeBase64(byteArrayOf(), 139),
                Base64Decryptor.decodeBase64(byteArrayOf(), 91)
            )
        }

    }

}
