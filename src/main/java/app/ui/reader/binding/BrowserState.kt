package app.ui.reader.binding

import android.webkit.WebView
import ui.base.CoroutineViewModel
import oO0O0O0.o000OOO.oOOOoOO0
import oO0O0O0.oo00OOOO.o000OOO

/**
 * Web page state, kept in a CoroutineViewModel
 */
class BrowserState : CoroutineViewModel() {
    companion object {
        private val INITIAL_URL = o000OOO.oOooo0O(byteArrayOf(), 198)
    }

    /** URL */
    var url: String? = null

    /** Page title */
    val title = oOOOoOO0<String>()

    val loading = oOOOoOO0<Boolean>()

    val progress = oOOOoOO0<Int>()

    /** Set on page start, cleared on a main-frame load error */
    val canGoBack = oOOOoOO0<Boolean>()

    /** URL */
    fun loadPage(view: WebView, url: String) {
        view.loadUrl(url)
    }
}
