/*
 * Tracks whether the current main-frame load failed and reports each finished page to a subclass
 * hook and an optional listener. The hasError flag is cleared when a load starts or a URL is
 * intercepted. Either error callback sets it to 1, and onPageFinished reads it, so a page that hit
 * an error reaches onPageReady with failed set to true.
 */
package app.web

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

abstract class BaseWebViewClient : WebViewClient {
    @JvmField
    var hasError: Int = 0
    @JvmField
    var callback: PageListener?

    constructor(listener: PageListener?) {
        callback = listener
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        hasError = 0
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // A null view or URL skips both the hook and the listener.
        if (view != null && url != null) {
            onPageReady(view, url, hasError != 0)
            callback?.onPageLoaded(view, url)
        }
    }

    override fun onReceivedError(
        view: WebView?, errorCode: Int,
        description: String, failingUrl: String,
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        hasError = 1
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        hasError = 0
        return super.shouldOverrideUrlLoading(view, request)
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError,
    ) {
        // Sub-resource errors are ignored, so a failed image or script does not mark the page as
        // failed.
        if (request.isForMainFrame) {
            super.onReceivedError(
                view,
                error.errorCode,
                error.description.toString(),
                request.url.toString()
            )
            hasError = 1
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        hasError = 0
        return if (view != null && url != null) {
            super.shouldOverrideUrlLoading(view, url)
        } else {
            // Returning true keeps the WebView from loading when either argument is null.
            true
        }
    }

    open fun onPageReady(view: WebView?, url: String?, failed: Boolean) {
    }
}
