/*
 * Receives a notice when a WebView is ready with its ad listener, and another after each page
 * load.
 */
package app.web

import android.content.Context
import android.webkit.WebView
import support.ad.AdListener

interface PageListener {

    fun onWebViewReady(
        context: Context?, adListener: AdListener?,
        webView: WebView?
    )


    fun onPageLoaded(webView: WebView?, url: String?)
}
