/*
 * Builds a content-feed request for the Baidu mobads SDK and suspends the caller until the SDK
 * listener reports back. loadAd wraps the request in suspendCoroutine and hands the continuation
 * to AdLoadListener through NewsResultCallback, so the SDK callback resumes the coroutine. Each
 * request carries a per-install custom user ID kept in PrefsStore, a landing-page font size from
 * TextZoomPrefs, a list scene and optional keywords.
 */
package app.news.baidu

import app.ads.cpu.CpuAdLoader.AdLoadListener
import app.auth.fragment.model.MediaItem
import app.auth.fragment.model.TokenPair
import app.auth.result.ApiResult
import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder
import common.ui.text.zoom.TextZoomPrefs
import app.storage2.AppHolder
import app.storage2.PrefsStore
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.NativeCPUManager
import java.util.UUID

/**
 * 百度内容联盟新闻加载器
 */
class HotBaiduImpl {
    companion object {
        /**
         * Created on first access of value and reused after that.
         */
        val factory: Lazy<HotBaiduImpl> = lazy { HotBaiduImpl() }

        /**
         * Slot pair that HotNewsLoadLambda passes to loadAd; its refreshToken supplies the numeric
         * channel.
         */
        val defaultSlot: TokenPair = TokenPair(
            StringDecoder.decode(byteArrayOf(), 98),
            Base64Decryptor.decrypt(byteArrayOf(), 137)
        )

        val fallbackSlot: TokenPair = TokenPair(
            Base64Decryptor.decrypt(byteArrayOf(), 133),
            StringDecoder.decode(byteArrayOf(), 70)
        )

        init {
            Base64Decryptor.decrypt(byteArrayOf(), 143)
        }

        /**
         * Returns whatever value the listener chain resumes with, and that value may be null. The
         * continuation must be resumed only once, because a second resume throws
         * IllegalStateException. If slotId.refreshToken is not an integer, channel 1022 is used
         * instead.
         */
        suspend fun loadAd(repository: HotBaiduImpl, type: Int, appId: String, slotId: TokenPair, position: Int, query: String? = null): ApiResult<List<MediaItem>>? {
            return kotlin.coroutines.suspendCoroutine { continuation ->
                val listener = AdLoadListener(slotId, NewsResultCallback(continuation))
                // 对应 NativeCPUManager
                val manager = NativeCPUManager(AppHolder.context, appId, listener)
                // 对应 CPUAdRequest.Builder
                val builder = CPUAdRequest.Builder().apply {
                    setDownloadAppConfirmPolicy(1)

                    // 获取自定义用户 ID，没有时生成一个并保存
                    var customId = PrefsStore.getString2(Base64Decryptor.decrypt(byteArrayOf(), 177))
                    // The first request generates and saves the ID, and later requests reuse the
                    // stored value.
                    if (customId.isEmpty()) {
                        val uuid = UUID.randomUUID().toString() // 对应 UUID.randomUUID()
                        // A UUID string is 36 characters long, so taking the first 16 stays in
                        // range even if the replace removes nothing.
                        customId = uuid.replace(
                            StringDecoder.decode(byteArrayOf(), 228),
                            ""
                        ).substring(0, 16)

                        PrefsStore.put(Base64Decryptor.decrypt(byteArrayOf(), 177), customId)
                    }
                    setCustomUserId(customId)

                    // 从字体缩放设置获取当前字体档位，配置落地页字号
                    val fontStatus = TextZoomPrefs.getInstance().fontLevel
                    // Level 1 maps to LARGE and level 2 to EXTRA_LARGE. Level 0, negative levels
                    // and any other level fall back to REGULAR.
                    val adFontSize = when (fontStatus) {
                        1 -> CpuLpFontSize.LARGE
                        2 -> CpuLpFontSize.EXTRA_LARGE
                        else -> CpuLpFontSize.REGULAR
                    }
                    setLpFontSize(adFontSize)


                    // 设置列表场景和搜索关键字
                    setListScene(position)
                    // Keywords are set only for a non-empty query, so the null query from
                    // HotNewsLoadLambda adds none.
                    if (!query.isNullOrEmpty()) {
                        setKeyWords(query)
                    }


                    addExtra(
                        Base64Decryptor.decrypt(byteArrayOf(), 60),
                        StringDecoder.decode(byteArrayOf(), 22)
                    )
                }
                // 设置请求参数
                manager.setRequestParameter(builder.build())
                // 设置超时时间
                manager.setRequestTimeoutMillis(10000)
                // 加载广告
                manager.loadAd(type, slotId.refreshToken.toIntOrNull() ?: 1022, true)

            }
        }
    }
}
