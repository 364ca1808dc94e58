/*
 * Loads pages of hot news on an IO thread, posts each result to LiveData, and splices generated
 * entries into list data at a fixed spacing. refresh posts reset loads to hotNewsState and other
 * loads to newsState. It advances pageCounter only on success. appendItems keeps firstPage and
 * consumedCount between calls, so the spacing carries over from one appended page to the next
 * until a reset restarts it.
 */
package app.list.ui

import app.auth.fragment.SessionConfig
import app.auth.fragment.model.MediaItem
import app.auth.fragment.model.MediaListener
import app.auth.result.ApiResult
import app.ads.cpu.createItemDecoration
import app.ads.cpu.randomBinder
import app.crypto.base64.Base64Decryptor
import app.model3.CacheKey
import app.news.baidu.LoadHotNewsCoroutine
import app.news.data.HotNewsHolder
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData
import app.strings.lookup.codes.decoder.StringDecoder
import ui.base.CoroutineViewModel

class HotNewsViewModel(
    private val dataSource: HotNewsHolder,
) : CoroutineViewModel() {

    val hotNewsState: MutableLiveData<ApiResult<List<MediaItem>>> = MutableLiveData()
    val newsState: MutableLiveData<ApiResult<List<MediaItem>>> = MutableLiveData()

    /**
     * Last page that loaded successfully; 0 until the first success.
     */
    private var pageCounter = AtomicInteger(0)

    var config: MediaListener? = null

    // pagination state
    private var firstPage = true
    private var consumedCount = 0
    private val pageSize get() = if (firstPage) SessionConfig.instance.maxRetries else SessionConfig.instance.maxAttempts

    var lastCursor = ""

    // channel id used for requests
    var channelId = ""

    fun refresh(isReset: Boolean) {
        launch {
            // A reset always asks for page 1; otherwise, after page 3 succeeded, page 4 is
            // requested.
            val targetPage = if (isReset) 1 else pageCounter.get() + 1
            val channel = channelId
            val loader = dataSource.viewModelLazy.value

            val response = withContext(Dispatchers.IO) {
                LoadHotNewsCoroutine(loader, targetPage, channel).invokeSuspend()
            }

            // On failure the counter is left alone, so the next non-reset call requests the same
            // page again.
            if (response.isSuccess()) pageCounter.set(targetPage)

            if (isReset) hotNewsState.postValue(response)
            else newsState.postValue(response)
        }
    }

    fun appendItems(isReset: Boolean, input: List<Any>): List<Any> {
        val items = input.toMutableList()

        if (isReset) {
            firstPage = true
            consumedCount = 0
        }

        var index = (pageSize - consumedCount).coerceAtLeast(0)

        // insert an extra item after every pageSize entries
        while (index < items.size) {
            items.add(
                index,
                CacheKey(
                    StringDecoder.decode(byteArrayOf(), 102),
                    randomBinder(),
                    createItemDecoration(),
                ),
            )
            firstPage = false
            index += pageSize + 1
        }

        // Counts the items after the last inserted entry. For example, with pageSize 5 throughout
        // and 12 items, entries go in at 5 and 11, index ends at 17 and size at 14, so 14 - 12 =
        // 2. With no insertion the count grows by the list size.
        consumedCount = items.size - (index - pageSize)
        return items
    }

    companion object {
        // decoded when the class loads; results are not used
        init {
            Base64Decryptor.decrypt(byteArrayOf(), 161)
            Base64Decryptor.decrypt(byteArrayOf(), 19)
        }
    }
}
