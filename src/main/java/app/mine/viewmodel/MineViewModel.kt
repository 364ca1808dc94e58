/*
 * Tracks a list of item states and a page counter, fetches pages from the wallet repository and
 * stores progress as JSON. loadItems seeds four items and sets the counter to zero. It must run
 * before loadPage or saveItems, because both read pageCounter.value with a non-null assertion.
 */
package app.mine.viewmodel

import app.base.kit.ext.launchRequest
import app.base.kit.log.Logger
import app.client.module.base.core.livedata.ValueHolder
import app.client.module.base.core.model.LoadState
import app.client.module.base.core.model.Page
import app.client.module.base.core.repository.WalletRepository
import app.client.module.mine.ui.data.local.Storage
import app.client.module.mine.ui.data.model.item.ItemState
import app.mine.viewmodel.TitleProvider
import com.common.text.codec.bytes.ByteDecoder
import com.google.gson.Gson
import lib.observable.ObservableData

class MineViewModel(
    repository: WalletRepository
) : BaseViewModel(repository) {

    val storageKey = ByteDecoder.decode(byteArrayOf(), 151)
    val pagesLiveData = ObservableData<List<TitleProvider>>()
    val loadingLiveData = ObservableData<LoadState>()
    val listLiveData = ObservableData<List<ItemState>>()
    var items = mutableListOf<ItemState>()
    val pageStatus = ValueHolder<Page>()
    val pageCounter = ValueHolder<Int>()
    val title by lazy { Storage.prefs.getString(storageKey, "") }

    /**
     * Serializes the current items, the page counter and the current time into one JSON record
     * stored under storageKey.
     */
    fun saveItems() {
        val gson = Gson()
        val items = items
        val selectedItems = SaveRequest(
            timeStamp = System.currentTimeMillis(),
            items = items,
            pages = pageCounter.value!!
        )
        val data = gson.toJson(selectedItems)
        val storageKey = storageKey
        Storage.save(storageKey, data)
    }

    fun loadItems() {
        // Only the first seeded item starts unlocked.
        items.add(ItemState(locked = false, unlocked = true))
        items.add(ItemState(locked = false, unlocked = false))
        items.add(ItemState(locked = false, unlocked = false))
        items.add(ItemState(locked = false, unlocked = false))

        listLiveData.value = items
        pageCounter.value = 0
    }

    fun loadPage(id: String, enc: String, isFinal: Boolean, count: Int) {
        launchRequest {
            resetError("")

            repository.fetchItems(id, enc).collect {
                if (it.isSuccess()) {
                    pageStatus.postValue(it.data!!)

                    // For example, with four items and count 0, item 0 becomes locked and item 1
                    // unlocked; with count 3 there is no next item to unlock.
                    if (isFinal) {
                        // Close the current item and unlock the following one, if any
                        items[count] = items[count].apply {
                            unlocked = false
                            locked = true
                        }
                        if (items.size > count + 1) {
                            items[count + 1].unlocked = true
                        }
                        listLiveData.postValue(items)
                    } else {
                        // Non-final pages leave item states alone and only advance the counter.
                        pageCounter.value = pageCounter.value!! + 1
                    }

                    // Progress is saved after every successful response, final or not.
                    saveItems()
                } else if (it.isError()) {
                    Logger.error("${it.message}")
                }

                // Runs for every emission, whether it succeeded, failed or was neither.
                hideLoading()
            }
        }
    }
}
