package app.news.cache

import app.auth.fragment.SessionConfig
import app.auth.fragment.model.MediaItem
import app.auth.fragment.model.TokenPair
import app.auth.result.ApiResult
import app.crypto.base64.Base64Decryptor
import app.log.LogHelper
import app.auth.fragment.ScreenTagProvider
import com.vellafen.apiimpl.news.data.model.impl.News360Impl as News360Repository
import app.news.baidu.NewsBaiduImpl
import app.news.data2.NewsDataSource
import app.resource.ResourceDecoder

/**
 * Picks a news source from the active session's label and sends loading and page-one saving
 * through it, with every caller sharing one lazily built instance.
 */
class NewsLoadManager {
    // 根据当前会话配置，返回该源的数据加载器实例
    fun getLoader(): NewsDataSource = if (getSourceTag() == ResourceDecoder.decode(byteArrayOf(), 212)) {
        NewsBaiduImpl.getInstance()
    } else {
        News360Repository.getInstance()
    }

    /**
     * Returns one decoded fallback when no session is active and another when the session has no
     * label, so the tag is never null.
     */
    fun getSourceTag(): String {
        val session = SessionConfig.getInstance().getActiveSession()
        return if (session == null) {
            ResourceDecoder.decode(byteArrayOf(), 177)
        } else {
            session.label ?: ResourceDecoder.decode(byteArrayOf(), 192)
        }
    }

    suspend fun loadNews(secKey: TokenPair?, page: Int): ApiResult<List<MediaItem>> {
        val loader = getLoader()

        // A non-null key asks the loader for more items with that key, while null loads hot news
        // for the page.
        val result = if (secKey != null) {
            loader.loadMore(secKey, page)
        } else {
            loader.loadHotNews(page)
        }

        // Without a caller key, saving falls back to a pair built from two decoded strings.
        val cacheKey = secKey ?: TokenPair(ResourceDecoder.decode(byteArrayOf(), 131), Base64Decryptor.decodeBase64(byteArrayOf(), 149))

        // Only page 1 is saved, and the log entry appends the count that saveNews returns.
        if (page == 1) {
            // 保存时重新获取加载器
            val savedCount = getLoader().saveNews(cacheKey, result.data)
            LogHelper.info(ScreenTagProvider, Base64Decryptor.decodeBase64(byteArrayOf(), 120), ResourceDecoder.decode(byteArrayOf(), 102) + savedCount)
        }

        return result
    }

    companion object {
        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first calls still build a
         * single instance.
         */
        private val lazyInstance = lazy { NewsLoadManager() }

        init {
            // 类加载时先调用一次字符串解码器
            Base64Decryptor.decodeBase64(byteArrayOf(), 1)
        }

        fun getInstance(): NewsLoadManager = lazyInstance.value

        /** The shared instance, as Kotlin callers name it. */
        @get:JvmName("sharedInstance")
        val instance: NewsLoadManager get() = lazyInstance.value
    }
}
