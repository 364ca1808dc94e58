/*
 * Forwards WebView load progress into the controller's progress LiveData. When loading reaches
 * 100, it runs the constructor's url string as JavaScript in the same WebView, adding a decoded
 * prefix unless the string already starts with another decoded string. File chooser requests store
 * the WebView's callback on the controller, then launch a chooser activity with the controller's
 * request code.
 */
package app.web

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Toast
import app.core.base.AppHolder
import app.core.state.UiState
import app.crypto.base64.Base64Decryptor
import app.util.ext.findActivity
import app.strings.lookup.codes.decoder.StringDecoder

class WebChromeHandler(
    val controller: WebViewController,
    val url: String?,
    val webView: WebView
) : WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        if (newProgress == 100) {
            controller.progress.update(UiState.Success(100))
            url?.takeIf(String::isNotEmpty)?.let {
                // A non-empty url that lacks the checked prefix, such as "x", becomes the decoded
                // prefix followed by "x". A null or empty url skips this whole block, so no script
                // runs.
                val loadedUrl = if (!it.startsWith(StringDecoder.decode(byteArrayOf(), 221))) Base64Decryptor.decodeBase64(byteArrayOf(), 73) + it else it
                webView.evaluateJavascript(loadedUrl, ScriptResultCallback(controller))
            }
        } else {
            controller.progress.update(UiState.Loading(newProgress))
        }
        super.onProgressChanged(view, newProgress)
    }

    override fun onShowFileChooser(view: WebView?, callback: ValueCallback<Array<Uri>>?, params: FileChooserParams?): Boolean {
        // The callback is stored before the activity is started. It stays stored even when
        // launching fails below.
        controller.filePathCallback = callback
        view!!.context!!.findActivity()!!.apply {
            val intent = Intent(StringDecoder.decode(byteArrayOf(), 184)).apply {
                addCategory(StringDecoder.decode(byteArrayOf(), 146))
                type = Base64Decryptor.decodeBase64(byteArrayOf(), 28)
            }

            try {
                // If the launch throws, the exception is caught and shown as a short toast through
                // the application context, and the method still returns true.
                startActivityForResult(Intent.createChooser(intent, Base64Decryptor.decodeBase64(byteArrayOf(), 83)), controller.requestCode)
            } catch (e: Exception) {
                Toast.makeText(AppHolder.baseAppComponent.context(), StringDecoder.decode(byteArrayOf(), 214), Toast.LENGTH_SHORT).show()
            }
        }

        // Returning true tells the WebView that this client is handling the file chooser request.
        return true
    }
}
