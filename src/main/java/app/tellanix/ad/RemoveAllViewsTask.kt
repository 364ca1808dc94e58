/*
 * Runnable that clears every child view from the given WebView.
 */
package app.tellanix.ad

import android.webkit.WebView

class RemoveAllViewsTask(val webView: WebView) : Runnable {

    override fun run() {
        webView.removeAllViews()
    }
}
