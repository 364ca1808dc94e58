/*
 * Wraps one ad slot and its ADParam so that a loaded native ad can become an AdCard with a view, a
 * size and listeners. buildLoadResult reads NativeData from AdSdkContext, picks the text, image
 * and render type, and then reuses the SDK's view or builds one. It wraps that view for MTG
 * sources, sizes the card and keeps it in a soft reference, so later calls return the same card
 * while memory allows. isAvailable reports the first display through the shown flag. release drops
 * the SDK cache entry and the cached card, then marks the param closed or resets its lock,
 * depending on that same flag.
 */
package ad.nativead

import app.storage2.AppHolder
import ad.manager.core.AdLog as LogUtils
import app.ad.model.AdCard
import app.ad.model.config.AdTypeKey
import ad.callback.timeout.AdShowCallback
import app.ad.factory.AdViewCreator
import ad.cache.load.AdPool
import app.ad.config.AdSourceHelper
import app.ad.view.AdImageView
import app.sdk.bridge.nat.AdSdkContext
import app.crypto.base64.Base64Decryptor
import app.crypto.builder.BuilderStringDecoder

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.net.toUri
import androidx.media.MediaObserver
import androidx.media2.common.MediaMetadata
import androidx.media2.common.UriMediaItem
import androidx.media2.player.MediaPlayer

import com.vellafen.api.biz.ad.entity.ad.AdSource
import com.vimedia.ad.common.ADParam
import com.vimedia.ad.nat.NativeData

import java.lang.ref.SoftReference
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.random.Random

import androidx.lifecycle.LifecycleOwner
import androidx.media2.widget.VideoView
import oO0O0O0.oo00OOOO.o000OOO

class NativeAdWrapper(
    val adSlot: AdTypeKey,
    val adParam: ADParam,
) : AdViewCreator() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    val LOG_TAG = o000OOO.oOooo0O(byteArrayOf(), 122) + adSlot.name + "]"
    val adId: Int = adParam.id
    val ecpm: Int = adParam.ecpm
    /**
     * Flips from false to true at most once, in isAvailable; release reads it to choose between
     * the closed and the lock status.
     */
    val shown = AtomicBoolean(false)
    /**
     * The garbage collector may clear this under memory pressure; buildLoadResult then builds a
     * fresh card from the SDK data.
     */
    var cachedAd: SoftReference<AdCard>? = null

    override val type: String
        get() = adSlot.type

    fun release() {
        // The SDK cache entry is removed on every call; the remaining steps run only when
        // AdSourceHelper.canShow accepts the slot.
        AdSdkContext.instance().removeLoadedAdCache(adParam)
        if (AdSourceHelper.canShow(this.adSlot)) {
            cachedAd = null
            LogUtils.info(LOG_TAG, o000OOO.oOooo0O(byteArrayOf(), 28) + shown.get())
            if (shown.get()) {
                adParam.setStatusClosed()
            } else {
                adParam.setLockStatus(DEFAULT_FLAG)
            }
        }
    }

    override fun isAvailable(): Boolean {
        // compareAndSet lets only the first caller, even under concurrent calls, fire the show
        // callbacks and AdPool.onAdDisplayed; every call still returns true.
        if (shown.compareAndSet(false, true)) {
            LogUtils.info(LOG_TAG, o000OOO.oOooo0O(byteArrayOf(), 213))
            adParam.onSelfShow()
            adParam.onADShow()
            AdPool.instance.onAdDisplayed(this.adSlot.source, this)
        }
        return true
    }

    override fun buildLoadResult(
        context: Context,
        slotKey: String,
        owner: LifecycleOwner?,
        showCallback: AdShowCallback,
    ): AdCard {
        // the shown ad reports its reward and close to the page's load task
        adParam.setShowListener(showCallback)
        val cachedCard = cachedAd?.get();
        // The listener above is set before this early return, but a cached card keeps the
        // AdClickListener built with the callback of its first build.
        if (cachedCard != null){
            return cachedCard
        }
        // With no native data this throws, so no card is cached and the caller receives the
        // exception.
        val adRawData: NativeData =
            AdSdkContext.instance().getNativeData(adParam)
                ?: throw Exception(Base64Decryptor.decrypt(byteArrayOf(), 177))
        adParam.setPositionName(slotKey)
        val id: Int = adParam.id
        val title: String = adRawData.Oooooo0() ?: ""
        val desc: String = adRawData.Ooooo00() ?: ""
        val ctaText: String = adRawData.o0oo0000() ?: Base64Decryptor.decrypt(byteArrayOf(), 253)
        // randomOrNull returns null for an empty list, so the chain falls back to the icon URL and
        // then to "". With three images, one is chosen per build and stays fixed while the card is
        // cached.
        val imgUrl: String = adRawData.mImageList?.let {
            it.randomOrNull(Random)
        } ?: adRawData.mIconUrl ?: ""

        val iconUrl: String = adRawData.mIconUrl ?: imgUrl
        val logoBitmap: Bitmap? = adRawData.mLogoBitmap

        // Three decoded render-type strings map to 1, 3 and 2, and anything else maps to 4; only
        // type 3 gets a video view in buildNativeAdView.
        val adType: Int = when (adRawData.renderType) {
            o000OOO.oOooo0O(byteArrayOf(), 216) -> 1
            Base64Decryptor.decrypt(byteArrayOf(), 62) -> 3
            Base64Decryptor.decrypt(byteArrayOf(), 147) -> 2
            else -> 4
        }
        var adView = adRawData.o0OOo000()
        if (adView == null) {
            LogUtils.info(LOG_TAG, o000OOO.oOooo0O(byteArrayOf(), 114))
            adView =
                buildNativeAdView(adType, context, imgUrl, owner)
        }
        val adSource = AdSourceHelper.toAdSource(adParam.platformName)
        // A missing extraMap or key yields "", which is still passed to toAdSource.
        val plaformKey = adParam.extraMap?.get(Base64Decryptor.decrypt(byteArrayOf(), 93)) ?: ""
        val jhSource =
            AdSourceHelper.toAdSource(plaformKey)
        val sourceLog = StringBuilder()
        BuilderStringDecoder.appendDecodedText(byteArrayOf(), 65, sourceLog, plaformKey)
        LogUtils.info(
            LOG_TAG,
            sourceLog.append(Base64Decryptor.decrypt(byteArrayOf(), 102)).append(jhSource)
                .append(o000OOO.oOooo0O(byteArrayOf(), 223)).append(adSource).toString()
        )
        val finalView = obtainView(
            adView!!,
            adSource,
            jhSource
        )

        val adCard = AdCard(
            id,
            title,
            desc,
            finalView,
            adType,
            adRawData.mImageList,
            ctaText,
            iconUrl,
            logoBitmap
        )

        //解析size字符串, 获取宽高值，单位dp
        val widthDp = adParam.params[Base64Decryptor.decrypt(byteArrayOf(), 210)]?.toFloatOrNull() ?: 0f
        val heightDp = adParam.params[o000OOO.oOooo0O(byteArrayOf(), 213)]?.toFloatOrNull() ?: 0f
        val density: Float = Resources.getSystem().displayMetrics.density
        // Rounds dp to the nearest pixel: 320 dp at density 2.75 gives 880.5, which becomes 880. A
        // missing or unparsable size gives 0.
        adCard.clickCount = (0.5f + widthDp * density).toInt()
        adCard.displayCount = (0.5f + heightDp * density).toInt()
        val sizeLog = StringBuilder()
        BuilderStringDecoder.appendDecodedInt(byteArrayOf(), 87, sizeLog, adType)
        LogUtils.info(
            LOG_TAG,
            sizeLog.append(o000OOO.oOooo0O(byteArrayOf(), 226)).append(widthDp)
                .append(Base64Decryptor.decrypt(byteArrayOf(), 233)).append(heightDp).toString()
        )

        // 提取原生广告的宽高
        if (adType == 4) {
            var sizeLp =
                finalView.layoutParams//if not null and > 0
            // When the view's own params lack a positive size, the loop stops at the first child
            // whose params have one. If no child has one, sizeLp ends as the last child's params
            // and fails the check below.
            if (!(sizeLp != null && sizeLp.width > 0 && sizeLp.height > 0)) {
                if (finalView is ViewGroup) {
                    val view: ViewGroup = finalView
                    val count: Int = view.childCount
                    if (count > 0) {
                        for (i in 0 until count) {
                            sizeLp = view.getChildAt(i).layoutParams
                            if (!(sizeLp != null && sizeLp.width > 0 && sizeLp.height > 0)) {
                                continue
                            }
                            break
                        }
                    }
                }
            }
            // MATCH_PARENT and WRAP_CONTENT are negative, so only explicit pixel sizes replace the
            // dp-derived values.
            if (sizeLp != null && sizeLp.width > 0 && sizeLp.height > 0) {
                LogUtils.info(
                    LOG_TAG,
                    Base64Decryptor.decrypt(byteArrayOf(), 187) + sizeLp.width +
                        o000OOO.oOooo0O(byteArrayOf(), 50) + sizeLp.height
                )
                adCard.clickCount = sizeLp.width
                adCard.displayCount = sizeLp.height
            }
        }

        adCard.containerViews = NativeAdRenderer(adRawData)
        adCard.clickListener = AdClickListener(showCallback)
        // The card is cached only after every step above has succeeded.
        cachedAd = SoftReference<AdCard>(adCard)
        return adCard
    }

    private fun buildNativeAdView(adType: Int, context: Context, url: String, owner: LifecycleOwner?): View {
        // Every type except 3 shows the URL as a stretched image.
        if (adType != 3) {
            val imageView = AdImageView(context)
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            imageView.setImageUrl(url)
            return imageView
        }
        // render type 3 plays the url in a video view
        val videoView = VideoView(context)
        val meta = MediaMetadata.Builder()
            .putString(MediaMetadata.METADATA_KEY_TITLE, "Video")
            .build()
        val item = UriMediaItem.Builder(url.toUri())
            .setMetadata(meta)
            .build()
        val player = MediaPlayer(context)
        videoView.setPlayer(player)
        player.setMediaItem(item)
        // Playback starts once prepare completes, on a new single-thread executor created per
        // call. A null owner means no lifecycle observer is attached to the player.
        player.prepare().addListener({ player.play() }, Executors.newSingleThreadExecutor())
        owner?.lifecycle?.addObserver(MediaObserver(player))
        return videoView
    }

    private fun obtainView(mediaView: View, adSource: AdSource, jhAdSource: AdSource): View {
        val mtg = AdSource.MTG
        // The view is returned unchanged unless either source is MTG.
        if (adSource != mtg && jhAdSource != mtg) {
            return mediaView
        }
        // MTG ads get their own container
        val layout = RelativeLayout(AppHolder.context)
        val parent = mediaView.parent
        if (parent is ViewGroup) {
            // A View can have only one parent, so it is detached here, together with any siblings,
            // before addView.
            parent.removeAllViews()
        }
        layout.addView(mediaView)
        return layout
    }
}
