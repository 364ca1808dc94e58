/*
 * Redraws the hot-news widget without loading any data, and sets its wait so that runs line up
 * with the start of a minute.
 */
package app.news.widget.hot.worker

import app.auth.fragment.ScreenTagProvider
import app.core.toggle.BaseToggle
import app.crypto.append.DecodedAppender
import app.crypto.base64.Base64Decryptor
import app.log.LogHelper
import app.resource.ResourceDecoder
import app.widget.hot.HotWidgetUpdater
import java.util.Calendar
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HotTimeWorker : BaseToggle() {

    override suspend fun awaitState() : Boolean {
        LogHelper.info(ScreenTagProvider, Base64Decryptor.decodeBase64(byteArrayOf(), 89), ResourceDecoder.decodeString(byteArrayOf(), 160))
        withContext(Dispatchers.Main) {
            // Only the redraw runs here; unlike HotNewsWorker, no news is fetched.
            HotWidgetUpdater.update()
        }
        return true
    }

    // Waits until the start of the next minute.
    override fun getTimeout(i : Int) : Long {
        (Calendar.getInstance().get(Calendar.SECOND)).run {
            // Clamps the second to 0..59, so the wait stays between 1 and 60 seconds.
            val second = min(max(this, 0), 59)
            // For example, at second 45 the wait is 15 seconds, returned as 15000 ms; at second 0
            // it is a full 60000 ms.
            return (60 - second).also {
                LogHelper.info(ScreenTagProvider, Base64Decryptor.decodeBase64(byteArrayOf(), 233), StringBuilder().also { builder -> DecodedAppender.appendDecoded(byteArrayOf(), 212, builder, second) }.append(Base64Decryptor.decodeBase64(byteArrayOf(), 86)).append(it).toString())
            }.toLong() * 1000
        }
    }
}
