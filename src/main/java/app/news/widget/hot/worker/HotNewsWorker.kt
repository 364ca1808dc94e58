/*
 * Fetches a news list on the IO dispatcher, writes at most eight items, a page value and the first
 * item's image URL into HotWidgetProvider.state, and then refreshes the widget on the main thread.
 * The state is written before HotWidgetUpdater runs, so the redraw and the change notice use the
 * new values.
 */
package app.news.widget.hot.worker

import app.auth.fragment.ScreenTagProvider
import app.auth.fragment.model.MediaItem
import app.auth.result.ApiResult
import app.core.toggle.BaseToggle
import app.crypto.base64.Base64Decryptor
import app.log.LogHelper
import app.news.baidu.HotNewsLoadLambda
import app.news.baidu.HotBaiduImpl as CpuAdLoader
import app.resource.ResourceDecoder
import app.widget.hot.HotWidgetUpdater
import app.shared.SharedStore
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HotNewsWorker : BaseToggle() {
    /**
     * Ignores i and returns the refresh interval held by SharedStore.
     */
    override fun getTimeout(i : Int) : Long {
        return SharedStore.instance.refreshInterval()
    }

    override suspend fun awaitState() : Boolean {
        LogHelper.info(ScreenTagProvider, Base64Decryptor.decodeBase64(byteArrayOf(), 73), ResourceDecoder.decodeString(byteArrayOf(), 164))
        val news = withContext<ApiResult<List<MediaItem>>>(Dispatchers.IO, HotNewsLoadLambda(CpuAdLoader.factory.value))
            .data
        HotWidgetProvider.state.run {
            // At most 8 items are shown; page 3 when there is news, 2 otherwise.
            val list = if ((news?.size ?: 0) > 8) news?.subList(0, 8) else news
            page = if (!list.isNullOrEmpty()) 3 else 2
            items = list
            // A null or empty list gives an empty string rather than null.
            sort = list?.getOrNull(0)?.imageUrl ?: ""
        }
        withContext(Dispatchers.Main) {
            HotWidgetUpdater.update()
            HotWidgetUpdater.notifyWidgetDataChanged()
        }
        return true
    }
}
