/*
 * Supplies news lists for the NewsDataSource interface by requesting content through the Baidu
 * mobads NativeCPUManager and turning its listener callback into a suspend result. loadHotNews and
 * loadMore switch to the IO dispatcher and pass a channel number and a token pair to loadNews.
 * loadNews checks the active session's app id, builds a CPUAdRequest with a stored custom user id
 * and a font size taken from the text zoom level, then suspends until CpuAdLoader.AdLoadListener
 * resumes it. loadChannelNews returns a fixed list of token pairs for each channel. A shared
 * companion cache maps refreshToken to weakly held item lists, and it is read or written only
 * while SessionConfig's autoRefresh is on.
 */
package app.news.baidu

import app.ads.cpu.CpuAdLoader
import app.auth.fragment.SessionConfig
import app.auth.fragment.model.MediaItem
import app.auth.fragment.model.TokenPair
import app.auth.result.ApiResult
import common.ui.text.zoom.TextZoomPrefs as FontSettings
import app.strings.lookup.codes.decoder.StringDecoder
import app.crypto.base64.Base64Decryptor
import app.news.data2.NewsDataSource
import app.storage2.AppHolder
import app.storage2.PrefsStore
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.baidu.mobads.sdk.api.NativeCPUManager
import java.lang.ref.WeakReference
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 百度新闻数据源实现
 */
class NewsBaiduImpl : NewsDataSource {

    /**
     * Runs on every construction and sets the SDK permission flags before this instance can start
     * any request.
     */
    init {
        // 配置SDK权限
        MobadsPermissionSettings.setPermissionReadDeviceID(true)
        MobadsPermissionSettings.setPermissionAppList(true)
    }

    /**
     * Always uses the companion's fixed tokenPair, so every hot-news call gets its page size from
     * that pair's refreshToken.
     */
    override suspend fun loadHotNews(channel: Int): ApiResult<List<MediaItem>> {
        return withContext(Dispatchers.IO) {
            loadNews(channel, tokenPair)
        }
    }

    /**
     * Builds a new list on each call; only channels 0 and 2 have entries (12 and 8 pairs), and any
     * other channel gets an empty list, still with code 0.
     */
    override suspend fun loadChannelNews(channel: Int): ApiResult<List<TokenPair>> {
        val channels = ArrayList<TokenPair>()

        // 根据不同频道添加不同的token
        when (channel) {
            0 -> {
                channels.add(TokenPair(Base64Decryptor.decodeBase64(byteArrayOf(), 216), StringDecoder.decode(byteArrayOf(), 212)))
                channels.add(TokenPair(Base64Decryptor.decodeBase64(byteArrayOf(), 113), StringDecoder.decode(byteArrayOf(), 62)))
                channels.add(TokenPair(Base64Decryptor.decodeBase64(byteArrayOf(), 66), Base64Decryptor.decodeBase64(byteArrayOf(), 114)))
                channels.add(TokenPair(StringDecoder.decode(byteArrayOf(), 41), StringDecoder.decode(byteArrayOf(), 110)))
                channels.add(TokenPair(StringDecoder.decode(byteArrayOf(), 26), StringDecoder.decode(byteArrayOf(), 18)))
                channels.add(TokenPair(StringDecoder.decode(byteArrayOf(), 200), StringDecoder.decode(byteArrayOf(), 129)))
                channels.add(TokenPair(Base64Decryptor.decodeBase64(byteArrayOf(), 78), StringDecoder.decode(byteArrayOf(), 103)))
                channels.add(TokenPair(Base64Decryptor.decodeBase64(byteArrayOf(), 207), StringDecoder.decode(byteArrayOf(), 154)))
                channels.add(TokenPair(Base64Decryptor.decodeBase64(byteArrayOf(), 57), StringDecoder.decode(byteArrayOf(), 10)))
                channels.add(TokenPair(Base64Decryptor.decodeBase64(byteArrayOf(), 148), StringDecoder.decode(byteArrayOf(), 110)))
                channels.add(TokenPair(Base64Decryptor.decodeBase64(byteArrayOf(), 182), StringDecoder.decode(byteArrayOf(), 132)))
                channels.add(TokenPair(StringDecoder.decode(byteArrayOf(), 202), StringDecoder.decode(byteArrayOf(), 187)))
            }
            2 -> {
                channels.add(TokenPair(Base64Decryptor.decodeBase64(byteArrayOf(), 133), Base64Decryptor.decodeBase64(byteArrayOf(), 56)))
                channels.add(TokenPair(StringDecoder.decode(byteArrayOf(), 194), Base64Decryptor.decodeBase64(byteArrayOf(), 38)))
                channels.add(TokenPair(StringDecoder.decode(byteArrayOf(), 221), StringDecoder.decode(byteArrayOf(), 135)))
                channels.add(TokenPair(StringDecoder.decode(byteArrayOf(), 159), Base64Decryptor.decodeBase64(byteArrayOf(), 216)))
                channels.add(TokenPair(Base64Decryptor.decodeBase64(byteArrayOf(), 12), Base64Decryptor.decodeBase64(byteArrayOf(), 240)))
                channels.add(TokenPair(Base64Decryptor.decodeBase64(byteArrayOf(), 166), StringDecoder.decode(byteArrayOf(), 247)))
                channels.add(TokenPair(StringDecoder.decode(byteArrayOf(), 64), StringDecoder.decode(byteArrayOf(), 145)))
                channels.add(TokenPair(StringDecoder.decode(byteArrayOf(), 172), StringDecoder.decode(byteArrayOf(), 48)))
            }
        }

        return ApiResult(code = 0, message = StringDecoder.decode(byteArrayOf(), 69), data = channels)
    }

    /**
     * Null covers three cases: autoRefresh is off, no entry exists for the refreshToken, or the
     * weakly held list has been collected. Callers must treat null as a miss and reload.
     */
    override suspend fun getCachedNews(tokenPair: TokenPair): List<MediaItem>? {
        if (!SessionConfig.instance.autoRefresh) return null
        val ref = cache[tokenPair.refreshToken]
        return ref?.get()
    }

    /**
     * Overwrites any earlier list stored under the same refreshToken. Because of the
     * WeakReference, the entry lasts only while something else holds the list. Returns false
     * without storing when autoRefresh is off or items is null.
     */
    override suspend fun saveNews(tokenPair: TokenPair, items: List<MediaItem>?): Boolean {
        if (!SessionConfig.instance.autoRefresh || items == null) return false
        cache[tokenPair.refreshToken] = WeakReference(items)
        return true
    }

    /**
     * maxResults becomes loadAd's channel argument inside loadNews, and tokenPair's refreshToken
     * sets the page size.
     */
    override suspend fun loadMore(tokenPair: TokenPair, maxResults: Int): ApiResult<List<MediaItem>> {
        return withContext(Dispatchers.IO) {
            loadNews(maxResults, tokenPair)
        }
    }

    /**
     * 从百度SDK加载新闻
     */
    private suspend fun loadNews(channel: Int, tokenPair: TokenPair): ApiResult<List<MediaItem>> {
        // 1. 获取当前会话配置
        val datasource = SessionConfig.instance.getActiveSession()
            ?: return ApiResult(
                code = 1,
                message = Base64Decryptor.decodeBase64(byteArrayOf(), 162),
                data = null
            )

        // 2. 检查百度配置
        val appIdConfig = datasource.appId
            ?: return ApiResult(
                code = 1,
                message = Base64Decryptor.decodeBase64(byteArrayOf(), 238),
                data = null
            )

        // 3. 检查应用ID
        val spad = appIdConfig.appId
        // A null app id and an empty one both return code 1 before any SDK object is created.
        if (spad.isNullOrEmpty()) {
            return ApiResult(
                code = 1,
                message = Base64Decryptor.decodeBase64(byteArrayOf(), 10),
                data = null
            )
        }

        // 4. 使用协程等待百度SDK回调
        return suspendCoroutine<ApiResult<List<MediaItem>>?> { continuation ->
            // 创建CPU管理器
            val cpuManager = NativeCPUManager(
                AppHolder.getContext(),
                spad,
                CpuAdLoader.AdLoadListener(tokenPair) {
                    // Whatever the listener delivers resumes the coroutine; a null result falls
                    // through to the elvis fallback after the block and becomes code 1. A
                    // continuation can be resumed only once, so this callback must fire once per
                    // loadAd.
                    continuation.resume(it)
                }
            )

            // 创建广告请求
            val requestBuilder = CPUAdRequest.Builder()
                .setDownloadAppConfirmPolicy(1)

            // 生成自定义用户ID
            val prefs = PrefsStore
            // An empty string from getString means no id is stored yet, which triggers generation
            // of a new id.
            var userId = prefs.getString(Base64Decryptor.decodeBase64(byteArrayOf(), 17))
            if (userId.isEmpty()) {
                // substring(0, 16) needs at least 16 characters left after the replace, or it
                // throws. A UUID string has 36 characters to start with.
                userId = UUID.randomUUID().toString()
                    .replace(StringDecoder.decode(byteArrayOf(), 4), "")
                    .substring(0, 16)
                prefs.put(Base64Decryptor.decodeBase64(byteArrayOf(), 255), userId)
            }
            requestBuilder.setCustomUserId(userId)

            // 设置字体大小
            requestBuilder.setLpFontSize(when (FontSettings.getInstance().fontLevel) {
                // Font levels 0, 1 and 2 map to regular, large and extra large; any other level
                // falls back to REGULAR.
                0 -> com.baidu.mobads.sdk.api.CpuLpFontSize.REGULAR
                1 -> com.baidu.mobads.sdk.api.CpuLpFontSize.LARGE
                2 -> com.baidu.mobads.sdk.api.CpuLpFontSize.EXTRA_LARGE
                else -> com.baidu.mobads.sdk.api.CpuLpFontSize.REGULAR
            })

            // The request and the 10000 ms timeout must be set on the manager before loadAd is
            // called below.
            cpuManager.setRequestParameter(requestBuilder.build())
            cpuManager.setRequestTimeoutMillis(10000)

            // 加载广告
            val onePageSize = tokenPair.refreshToken.toIntOrNull() ?: 1022
            // The page size is parsed from refreshToken: "20" gives 20, and a non-numeric token
            // gives 1022.
            cpuManager.loadAd(channel, onePageSize, true)
        } ?: ApiResult(
            code = 1,
            message = Base64Decryptor.decodeBase64(byteArrayOf(), 18),
            data = null
        )
    }

    companion object {
        /**
         * lazy is synchronized by default, so getInstance returns one shared instance, built on
         * first access, which is when the permission init runs. The constructor is still public,
         * and every instance shares the companion's cache.
         */
        val factory = lazy { NewsBaiduImpl() }

        fun getInstance(): NewsBaiduImpl = factory.value
        /**
         * Built once when the companion initializes, and reused by every loadHotNews call.
         */
        val tokenPair = TokenPair(
            accessToken = Base64Decryptor.decodeBase64(byteArrayOf(), 119),
            refreshToken = StringDecoder.decode(byteArrayOf(), 251)
        )

        // 缓存
        val cache = HashMap<String, WeakReference<List<MediaItem>>>()

        /**
         * Runs once during companion initialization, after the property initializers above, and
         * the decoded value is discarded.
         */
        init {
            Base64Decryptor.decodeBase64(byteArrayOf(), 196)
        }
    }
}
