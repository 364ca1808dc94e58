/*
 * Holds WebView page state as LiveData (load result, progress and title), along with the
 * file-chooser callback and request code that WebChromeHandler fills and uses. Two inner client
 * variants decide URL loading. PageLoadClient also reports page-ready results into pageLoaded and
 * refuses URLs whose scheme is present but not http or https. UrlFilterClient passes each URL to a
 * DeepLinkOpener and defers to the base client only when its scheme callback marks the URI as
 * allowed.
 */
package app.web

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebView
import app.deeplink.DeepLinkOpener
import app.core.state.UiState
import app.crypto.base64.Base64Decryptor
import app.base.viewmodel.BaseViewModel
import androidx.lifecycle.MutableLiveData
import app.strings.lookup.codes.decoder.StringDecoder
import support.callbacks.ValueConsumer

class WebViewController : BaseViewModel() {
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    val requestCode = 36865
    val fileChooserRequestCode: Int
        get() = requestCode
    val pageLoaded = MutableLiveData<UiState<Boolean>>(UiState.Success(true))
    /**
     * Progress starts in an Error state until WebChromeHandler reports the first progress value.
     */
    val progress = MutableLiveData<UiState<Int>>(UiState.Error(Base64Decryptor.decodeBase64(byteArrayOf(), 82)))
    val pageTitle = MutableLiveData<UiState<String>>(UiState.Error(StringDecoder.decode(byteArrayOf(), 39)))

    val allowedSchemes = listOf("http", "https")

    inner class PageLoadClient(listener: PageListener) : BaseWebViewClient(listener) {
        override fun onPageReady(view: WebView?, url: String?, hasError: Boolean) {
            if (!hasError) {
                pageLoaded.update(UiState.Success(true))
            } else {
                pageLoaded.update(UiState.Error(StringDecoder.decode(byteArrayOf(), 199), true))
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: String?): Boolean {
            if (view == null || request == null) return true
            // Only schemes from the allowed list are loaded by the WebView itself
            return Uri.parse(request).scheme?.lowercase()?.let {
                it !in allowedSchemes
            } ?: false
        }
    }

    inner class UrlFilterClient(listener: PageListener) : BaseWebViewClient(listener) {
        val schemeCallback = SchemeCallback()
        val urlChecker = DeepLinkOpener(schemeCallback)

        override fun shouldOverrideUrlLoading(view: WebView?, request: String?): Boolean {
            if (view == null || request == null) return true
            // The flag is reset before each check so that an allowed result from an earlier URL
            // cannot carry over when the opener does not call the callback this time.
            schemeCallback.isAllowed = false
            // A result of 0 always blocks the load. Any other result lets the base client decide,
            // but only if the callback set isAllowed.
            return when (urlChecker.handle(request)) {
                0 -> true
                else -> if (schemeCallback.isAllowed) {
                    super.shouldOverrideUrlLoading(view, request)
                } else {
                    true
                }
            }
        }

        inner class SchemeCallback : ValueConsumer<Uri> {
            override fun accept(uri: Uri) {
                // Compares the scheme case-insensitively against two decoded scheme names and
                // allows the URI if either one matches.
                isAllowed = uri?.scheme.equals(Base64Decryptor.decodeBase64(byteArrayOf(), 112), true) ||
                        uri?.scheme.equals(StringDecoder.decode(byteArrayOf(), 42), true)
            }

            /**
             * Written by accept and read by the enclosing client right after urlChecker.handle
             * returns.
             */
            var isAllowed: Boolean = false
        }
    }
}
