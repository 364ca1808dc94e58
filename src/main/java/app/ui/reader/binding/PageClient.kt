/*
 * Feeds a WebView's page events into a shared BrowserState and logs each one through
 * ScreenTagProvider. Page start sets loading and canGoBack, page finish clears loading and copies
 * the title, and a main-frame error clears canGoBack. URLs matching two prefixes stay in the
 * WebView, and all others go to an external activity.
 */
package app.ui.reader.binding

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.crypto.base64.Base64Decryptor
import app.storage2.AppHolder
import app.auth.fragment.ScreenTagProvider
import oO0O0O0.oo00OOOO.o000OOO

/**
 * WebViewClient
 */
class PageClient(val state: BrowserState) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        ScreenTagProvider.info(o000OOO.oOooo0O(byteArrayOf(), 212), Base64Decryptor.decodeBase64(byteArrayOf(), 75))
        state.loading.setValue(false)
        // With a null view the previous title is kept.
        view?.let { state.title.setValue(it.title) }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        ScreenTagProvider.info(Base64Decryptor.decodeBase64(byteArrayOf(), 42), o000OOO.oOooo0O(byteArrayOf(), 238))
        state.loading.setValue(true)
        state.canGoBack.setValue(true)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // The error code and description are read only on API 23 and later, where these
        // WebResourceError getters exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ScreenTagProvider.info(o000OOO.oOooo0O(byteArrayOf(), 123), Base64Decryptor.decodeBase64(byteArrayOf(), 83) + error?.errorCode + " " + error?.description)
        }
        // Failed subresources such as images leave canGoBack unchanged; only main-frame failures
        // clear it.
        if (request?.isForMainFrame == true) {
            state.canGoBack.setValue(false)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        ScreenTagProvider.info(o000OOO.oOooo0O(byteArrayOf(), 75), o000OOO.oOooo0O(byteArrayOf(), 146) + url)
        if (view != null && url != null) {
            if (url.startsWith(Base64Decryptor.decodeBase64(byteArrayOf(), 32))
                || url.startsWith(Base64Decryptor.decodeBase64(byteArrayOf(), 52))) {
                // The URL is recorded in state and the default result lets the WebView load it
                // itself.
                state.url = url
                return super.shouldOverrideUrlLoading(view, url)
            } else {
                // Any other URL is handed to an external activity
                try {
                    val intent = Intent(o000OOO.oOooo0O(byteArrayOf(), 174), Uri.parse(url))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    AppHolder.context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // True is returned even when the launch throws, so the WebView never loads these
                // URLs.
                return true
            }
        }
        return super.shouldOverrideUrlLoading(view, url)
    }
}
