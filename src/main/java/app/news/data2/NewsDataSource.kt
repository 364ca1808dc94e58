/*
 * Contract for suspending news operations, covering hot, channel and paged loads and a cache keyed
 * by TokenPair. saveNews accepts a null list and reports success as a Boolean.
 */
package app.news.data2

import app.auth.fragment.model.MediaItem
import app.auth.fragment.model.TokenPair
import app.auth.result.ApiResult

interface NewsDataSource {
    suspend fun loadHotNews(type: Int): ApiResult<List<MediaItem>>
    suspend fun loadChannelNews(channelId: Int): ApiResult<List<TokenPair>>
    suspend fun getCachedNews(tag: TokenPair): List<MediaItem>?
    suspend fun saveNews(tag: TokenPair, items: List<MediaItem>?): Boolean
    suspend fun loadMore(tag: TokenPair, page: Int): ApiResult<List<MediaItem>>
}
