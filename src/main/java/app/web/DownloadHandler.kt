/*
 * Accepts WebView download requests and forwards the valid ones to an IDownloader looked up
 * through ARouter. The lookup is held in a Lazy, so it runs on the first download that passes the
 * checks, and later downloads reuse its result.
 */
package app.web

import android.webkit.DownloadListener
import com.alibaba.android.arouter.launcher.ARouter
import app.log.ErrorTracker
import com.tz.gg.pipe.web.IDownloader
import lib.common.util.coroutine.CoroutineBuilders
import app.strings.lookup.codes.decoder.StringDecoder

class DownloadHandler : DownloadListener {
    @JvmField
    val downloaderLazy: Lazy<IDownloader?> = CoroutineBuilders.createLazy {
        val router = ARouter.getInstance()
        router.build(StringDecoder.decode(byteArrayOf(), 247))
            .navigation() as? IDownloader
    }

    override fun onDownloadStart(
        url: String?, userAgent: String?,
        contentDisposition: String?, mimetype: String?, contentLength: Long
    ) {
        if (url.isNullOrEmpty()) {
            ErrorTracker.logError(StringDecoder.decode(byteArrayOf(), 51))
            return
        }
        // Zero or negative lengths, including an unknown length, are logged and dropped.
        if (contentLength <= 0) {
            ErrorTracker.logError(StringDecoder.decode(byteArrayOf(), 59))
            return
        }
        if (downloaderLazy.value != null) {
            ErrorTracker.logInfo(StringDecoder.decode(byteArrayOf(), 227) + url + "]")
            downloaderLazy.value?.download(url)
        } else {
            ErrorTracker.logError(StringDecoder.decode(byteArrayOf(), 50))
        }
    }
}
