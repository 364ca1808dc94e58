/*
 * Supplies tab list data: loadTabs publishes cached news through loadState, and addTabs splices
 * CacheKey items into pages of list data at gaps set by tabOffset(). firstPage and offset persist
 * between addTabs calls, so pages must be passed in order, with reload true for a fresh list.
 */
package app.news.single.coroutines

import android.content.Context
import app.crypto.base64.Base64Decryptor
import app.auth.fragment.SessionConfig
import app.auth.fragment.model.MediaItem
import app.auth.fragment.model.MediaListener
import app.auth.fragment.model.TokenPair
import app.auth.result.ApiResult
import ui.base.CoroutineViewModel
import app.news.feature.single.ads.AdFactory
import app.news.cache.NewsLoadManager
import app.news.data.NewsDataBootstrap
import app.model3.CacheKey
import java.util.concurrent.atomic.AtomicInteger
import androidx.lifecycle.MutableLiveData
import oO0O0O0.oo00OOOO.o000OOO

class TabViewModel(val repository: NewsDataBootstrap) : CoroutineViewModel() {
    companion object {
        private val TAG = o000OOO.oOooo0O(byteArrayOf(), 48)
        private val SUB_TAG = Base64Decryptor.decodeBase64(byteArrayOf(), 173)
    }

    var firstPage = true
    var offset = 0
    val loadState: MutableLiveData<ApiResult<List<MediaItem>>> = MutableLiveData()
    val reloadState: MutableLiveData<ApiResult<List<MediaItem>>> = MutableLiveData()
    var pendingCount = AtomicInteger(0)

    suspend fun loadTabs(conf_id: TokenPair?) {
        var conf_id = conf_id
        if (conf_id == null) {
            conf_id = TokenPair(o000OOO.oOooo0O(byteArrayOf(), 147), o000OOO.oOooo0O(byteArrayOf(), 134))
        }
        val ret = NewsLoadManager.getInstance().getLoader().getCachedNews(conf_id)
        // A null or empty cache result leaves loadState untouched rather than publishing an empty
        // list.
        if (ret != null && ret.isNotEmpty()) {
            // LiveData.setValue must run on the main thread, so loadTabs has to be called from it.
            loadState.setValue(ApiResult(0, o000OOO.oOooo0O(byteArrayOf(), 69), ret))
        }
    }

    fun findTab(arr: String): MediaListener? {
        return SessionConfig.getInstance().getEntry(arr)
    }

    fun addTabs(context: Context, reload: Boolean, dataLis: List<Any?>): List<Any?> {
        // When isEnabled is set, the list comes back unchanged and firstPage and offset are not
        // updated.
        if (SessionConfig.getInstance().isEnabled) {
            return dataLis
        }
        val tmpLs: MutableList<Any?> = dataLis.toMutableList()
        if (reload) {
            firstPage = true
            offset = 0
        }
        // Insert an item after every tabOffset() entries; offset carries the gap into the next call
        var index = tabOffset() - offset
        if (index < 0) {
            index = 0
        }
        while (index < tmpLs.size) {
            val ad = CacheKey(Base64Decryptor.decodeBase64(byteArrayOf(), 215), AdFactory.randomBinder(), AdFactory.createItemDecoration())
            tmpLs.add(index, ad)
            firstPage = false
            index += tabOffset() + 1
        }
        // Offset becomes the number of entries after the last insert, counting across pages if
        // none was inserted. With a gap of 3 on the first page and offset 0, a 2-entry list gives
        // index 3, no insert and offset 2, so the next page inserts at index 1.
        offset = tmpLs.size - (index - tabOffset())
        return tmpLs
    }

    fun tabOffset(): Int {
        return if (firstPage) SessionConfig.getInstance().maxRetries else SessionConfig.getInstance().maxAttempts
    }
}
