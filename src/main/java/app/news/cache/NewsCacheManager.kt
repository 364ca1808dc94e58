/*
 * Keeps one in-memory cache of news tabs and of the news items for the first tab, refreshed in the
 * background. loadNews starts refresh on the IO dispatcher unless the loading flag shows one is
 * running, then passes the result to the optional consumer. refresh compares the source tag and a
 * stored refresh time against lastTabId and a timeout. It either keeps the cache or clears it,
 * reloads tabs through cacheTab and then news through cacheNews. Only a non-empty news result
 * moves lastTabId and the stored time forward.
 */
package app.news.cache

import app.auth.fragment.ScreenTagProvider
import app.auth.fragment.SessionConfig
import app.auth.fragment.model.MediaItem
import app.auth.fragment.model.TokenPair
import app.auth.result.Consumer
import app.crypto.base64.Base64Decryptor
import app.crypto.builder.BuilderStringDecoder
import app.log.LogHelper
import app.storage2.PrefsStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.strings.lookup.codes.decoder.StringDecoder
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

class NewsCacheManager {

    companion object {
        @get:JvmName("sharedInstance")
        val instance by lazy {
            NewsCacheManager()
        }

        fun getInstance(): NewsCacheManager = instance
    }

    /**
     * Set to true for the whole of refresh and back to false at its end; loadNews reads it to skip
     * starting a second refresh.
     */
    val loading = AtomicBoolean(false)
    /**
     * Tag of the last refresh that produced news; it starts empty.
     */
    var lastTabId: String = ""

    var cachedNews: List<MediaItem>? = null

    var currentTabId: String? = null

    var cachedTabs: List<TokenPair>? = null

    /**
     * Returns the cached list when tabId equals lastTabId and a list is held; otherwise loads page
     * 1 for tab. Only a non-empty result replaces the cache, but a null or empty result is still
     * returned.
     */
    suspend fun cacheNews(tabId: String, tab: TokenPair?): List<MediaItem>? {
        val cachedNews = cachedNews

        if (tabId == lastTabId && cachedNews != null) {
            return cachedNews
        }

        val loader = NewsLoadManager.instance

        val news: List<MediaItem>? = loader.loadNews(tab, 1).data
        if (!news.isNullOrEmpty()) {
            currentTabId = tab?.refreshToken
            this.cachedNews = news
        }

        return news
    }

    fun loadNews(onResult: Consumer<Boolean?>?) {
        // While a refresh runs, onResult is never called for this request.
        if (loading.get()) {
            LogHelper.info(ScreenTagProvider, Base64Decryptor.decodeBase64(byteArrayOf(), 204), StringDecoder.decode3(byteArrayOf(), 201))
            return
        }

        GlobalScope.launch(Dispatchers.IO) {
            onResult?.accept(refresh())
        }
    }

    /**
     * Follows the same rule as cacheNews: the cache is used only when tabId matches lastTabId, and
     * only a non-empty list is stored.
     */
    suspend fun cacheTab(tabId: String): List<TokenPair>? {
        val tabs = cachedTabs

        if (tabId == lastTabId && tabs != null) {
            return tabs
        }

        val loader = NewsLoadManager.instance

        val loaded: List<TokenPair>? = loader.getLoader().loadChannelNews(SessionConfig.instance.sessionId).data
        if (!loaded.isNullOrEmpty()) {
            cachedTabs = loaded
        }
        return loaded
    }

    private suspend fun refresh(): Boolean {
        LogHelper.info(ScreenTagProvider, Base64Decryptor.decodeBase64(byteArrayOf(), 225), StringDecoder.decode3(byteArrayOf(), 179))

        loading.set(true)

        var isRefreshSuccess = false
        val loader = NewsLoadManager.instance
        val tabId = loader.getSourceTag()

        val now = Date().time
        val lastRefresh = PrefsStore.getLong2(Base64Decryptor.decodeBase64(byteArrayOf(), 209), 0L)
        val threshold = SessionConfig.instance.timeoutMillis

        // Same source refreshed within the configured interval: keep the current cache
        if (tabId == lastTabId && now - lastRefresh < threshold) {
            LogHelper.error(ScreenTagProvider, Base64Decryptor.decodeBase64(byteArrayOf(), 206), BuilderStringDecoder.appendDecoded(byteArrayOf(-105, -54), 202,
                    StringBuilder("${Base64Decryptor.decodeBase64(byteArrayOf(), 129)}${now - lastRefresh}" +
                    "${StringDecoder.decode3(byteArrayOf(), 188)}$threshold")))
        } else {
            // The interval is over or the source changed: the cached tabs and news are loaded again
            cachedTabs = null
            cachedNews = null
            val tabs = cacheTab(tabId)
            if (tabs.isNullOrEmpty()) {
                LogHelper.error(ScreenTagProvider, Base64Decryptor.decodeBase64(byteArrayOf(), 69), Base64Decryptor.decodeBase64(byteArrayOf(), 210))
            } else {
                // Only the first tab's news is loaded.
                val topic = tabs[0]
                val news = cacheNews(tabId = tabId, tab = topic)

                if (!news.isNullOrEmpty()) {
                    lastTabId = tabId
                    PrefsStore.put(Base64Decryptor.decodeBase64(byteArrayOf(), 209), Date().time)
                    isRefreshSuccess = true
                }
            }
        }

        // Reset on both branches, so a later loadNews can start again.
        loading.set(false)

        LogHelper.info(ScreenTagProvider, Base64Decryptor.decodeBase64(byteArrayOf(), 210), Base64Decryptor.decodeBase64(byteArrayOf(), 45) + isRefreshSuccess)

        return isRefreshSuccess
    }
}
