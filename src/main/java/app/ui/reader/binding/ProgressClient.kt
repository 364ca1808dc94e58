/*
 * Forwards each progress update, 0 to 100, into BrowserState.progress for observers of the shared
 * state.
 */
package app.ui.reader.binding

import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * WebChromeClient
 */
class ProgressClient(val state: BrowserState) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        state.progress.setValue(newProgress)
    }

}
