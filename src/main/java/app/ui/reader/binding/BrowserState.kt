package app.ui.reader.binding

import android.webkit.WebView
import ui.base.CoroutineViewModel
import androidx.lifecycle.MutableLiveData
import oO0O0O0.oo00OOOO.o000OOO

/**
 * Web page state, kept in a CoroutineViewModel
 */
class BrowserState : CoroutineViewModel() {
    companion object {
        private val INITIAL_URL = o000OOO.oOooo0O(byteArrayOf(), 198)

        @JvmField
        val stability: Int = 0
    }

    /** URL */
    var url: String? = null

    /** Page title */
    val title = MutableLiveData<String>()

    val loading = MutableLiveData<Boolean>()

    val progress = MutableLiveData<Int>()

    /** Set on page start, cleared on a main-frame load error */
    val canGoBack = MutableLiveData<Boolean>()

    /** URL */
    fun loadPage(view: WebView, url: String) {
        view.loadUrl(url)
    }
}
