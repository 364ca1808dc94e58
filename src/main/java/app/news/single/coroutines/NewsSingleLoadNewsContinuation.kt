/*
 * Loads one page of news into the view model, either by reusing a cached result once or by calling
 * the load manager. The page number comes from pendingCount, which only moves forward when a load
 * succeeds. Refresh results go to loadState and paging results go to reloadState.
 */
package app.news.single.coroutines

import app.news.cache.NewsCacheManager
import app.news.cache.NewsLoadManager
import ad.manager.core.AdManager
import app.auth.fragment.ScreenTagProvider
import app.auth.fragment.SessionConfig
import app.auth.fragment.model.TokenPair
import app.log.LogHelper
import app.auth.result.ApiResult
import app.news.single.coroutines.TabViewModel as NewsSingleViewModel
import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder

suspend fun loadNewsContinuation(isRefresh: Boolean, viewModel: NewsSingleViewModel, query: TokenPair?) {
    // An ad check runs before loading, and again after, only while the session config is disabled.
    if (!SessionConfig.instance.enabled) {
        val adManager = AdManager.instance
        if (adManager.indexOf(StringDecoder.decode(byteArrayOf(), 155)) < 2) {
            adManager.showDefault(StringDecoder.decode(byteArrayOf(), 0))
        }
    }
    // A refresh always starts at page 1. Otherwise the next page is pendingCount + 1, so a count
    // of 3 asks for page 4.
    val page = if (isRefresh) 1 else viewModel.pendingCount.get() + 1
    val cacheManager = NewsCacheManager.instance
    val newsLoadManager = NewsLoadManager.instance
    // Cached news is only reused when it belongs to the same source and query
    val useCached =
        cacheManager.lastTabId == newsLoadManager.getSourceTag() && query?.refreshToken == cacheManager.currentTabId
    val cachedResult = cacheManager.cachedNews
    val requestedItem =
        if (useCached && !cachedResult.isNullOrEmpty()) {
            LogHelper.info(
                ScreenTagProvider,
                Base64Decryptor.decodeBase64(byteArrayOf(), 125),
                Base64Decryptor.decodeBase64(byteArrayOf(), 157)
            )
            // The cache is cleared as soon as it is taken, so it serves one call only.
            cacheManager.currentTabId = null
            cacheManager.cachedNews = null
            ApiResult(
                0,
                StringDecoder.decode(byteArrayOf(), 69),
                data = cachedResult
            )
        } else {
            newsLoadManager.loadNews(query, page)
        }
    if (requestedItem.isSuccess()) {
        // A failed page leaves the count unchanged, so the next call asks for the same page again.
        viewModel.pendingCount.set(page)
    }
    if (isRefresh) {
        viewModel.loadState.addResult(requestedItem)
        if (!requestedItem.isSuccess()) {
            // When a refresh fails, the tabs are loaded again with the same query.
            viewModel.loadTabs(query)
        }
    } else {
        viewModel.reloadState.addResult(requestedItem)
    }
    if (!SessionConfig.instance.enabled) {
        val adManager = AdManager.instance
        if (adManager.indexOf(StringDecoder.decode(byteArrayOf(), 198)) < 4) {
            adManager.showDefault(StringDecoder.decode(byteArrayOf(), 153))
        }
    }
}
