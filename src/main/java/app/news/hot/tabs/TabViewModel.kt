/*
 * Keeps the tab list result in a LiveData and gives the fragment access to SessionConfig entries
 * by name.
 */
package app.news.hot.tabs

import app.auth.fragment.SessionConfig
import app.auth.fragment.model.MediaListener
import app.auth.fragment.model.TokenPair
import app.auth.result.ApiResult
import app.news.data.NewsDataBootstrap
import androidx.lifecycle.MutableLiveData
import oO0O0O0.oo00OOOO.o000OOO
import ui.base.CoroutineViewModel

class TabViewModel(val host: NewsDataBootstrap) : CoroutineViewModel() {

    val tabs = MutableLiveData<ApiResult<List<TokenPair>>>()

    companion object {
        init {
            // decoded once at class load; the result is not kept
            o000OOO.oOooo0O(byteArrayOf(), 47)
        }
    }

    /**
     * Returns SessionConfig's entry for the tag as is, possibly null; nothing is stored, so each
     * call repeats the lookup.
     */
    fun createPresenter(tag: String): MediaListener? {
        return SessionConfig.getInstance().getEntry(tag)
    }
}
