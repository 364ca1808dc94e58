package app.wallet.viewmodel

import app.cache.livedata.StickyLiveData
import app.cache.model.Prize
import app.cache.model.UserInfo2
import app.crypto.base64.Base64Decryptor
import app.prefs.PrefsStore
import app.rpg.repository.RpgRepository
import app.ui.filter.item.ActionItem
import app.ui.filter.model.FilterFlags
import app.ui.toast.ToastUtils
import app.util3.ScopeUtil
import com.google.gson.Gson
import androidx.lifecycle.MutableLiveData

/**
 * ViewModel for the "Mine" award flow. The box state is persisted as JSON
 * in the preferences under [cacheKey].
 */
class MineViewModel(
    repository: RpgRepository
) : StateViewModel(repository) {

    val pagesState = MutableLiveData<List<ActionItem>>()
    val loadState = MutableLiveData<UserInfo2>()
    val pageListState = MutableLiveData<List<FilterFlags>>()

    var pages = mutableListOf<FilterFlags>()

    val cachedValue = StickyLiveData<Prize>()

    /** Advanced by one on each successful request made with `expanded == false`. */
    val pageIndex = StickyLiveData<Int>()

    val cacheKey = Base64Decryptor.decodeBase64(byteArrayOf(), 0x83)

    val cachePathLazy = lazy {
        PrefsStore.prefs.getString(cacheKey, "")
    }

    fun getCachePath(): String {
        return cachePathLazy.value.orEmpty()
    }

    fun saveCache() {
        val snapshot = WalletSnapshot(
            timestamp = System.currentTimeMillis(),
            pages = pages,
            totalPageIndex = pageIndex.getValue()!!
        )
        val payload = Gson().toJson(snapshot)
        PrefsStore.putString(cacheKey, payload)
    }

    fun loadInitialPages() {
        pages.apply {
            add(FilterFlags(selected = false, expanded = true))
            add(FilterFlags(selected = false, expanded = false))
            add(FilterFlags(selected = false, expanded = false))
            add(FilterFlags(selected = false, expanded = false))
        }
        pageListState.setValue(pages)
        pageIndex.setValue(0)
    }

    /**
     * Requests the award and updates the box state with the result.
     *
     * @param expanded When true the box at [boxIndex] is marked as selected and
     *                 the following box is expanded; otherwise [pageIndex] is
     *                 advanced by one.
     * @param boxIndex Index of the box in [pages].
     */
    fun requestPage(
        prizeType: String,
        promotionId: String,
        expanded: Boolean,
        boxIndex: Int
    ) {
        ScopeUtil.launchInScope(this) {
            showMessage("")
            repository.fetchAward(prizeType, promotionId).collect { response ->
                if (response.isSuccess()) {
                    val payload = response.data!!
                    cachedValue.postValue(payload)

                    if (expanded) {
                        val last = pages[boxIndex].apply { selected = true; this.expanded = false }
                        pages[boxIndex] = last
                        if (pages.size > boxIndex + 1) {
                            pages[boxIndex + 1].expanded = true
                        }
                        pageListState.postValue(pages)
                    } else {
                        pageIndex.setValue(pageIndex.getValue()!! + 1)
                    }

                    saveCache()
                } else if (response.isError()) {
                    ToastUtils.showToast(response.message.toString())
                }
                clearMessage()
            }
        }
    }
}
