/*
 * Passes WebView page-load progress to a ChromeListener and opens a file picker when a page
 * requests one. Each progress value goes into the listener's observable as a ProgressState, and at
 * completion the listener is also asked to run the held script on the held webView. For file
 * uploads, the callback is stored on the listener and the chooser is started with the listener's
 * requestCode.
 */
package app.web.chrome

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Toast
import app.base.core.ext.getActivity
import app.ui.base.AppComponentHolder
import app.ui.base.core.framework.state.ProgressState
import app.security.strings.codec.impl.StringCipher
import app.strings.lookup.codes.decoder.StringDecoder

class CustomWebChromeClient constructor(
	private val listener: ChromeListener,
	private val script: String,
	private val webView: WebView,
) : WebChromeClient () {

	override fun onProgressChanged(view: WebView, newProgress: Int) {
		// Only exactly 100 counts as complete, and every call reporting 100 runs the script again.
		if (newProgress == 100) {
			listener.observable.value = ProgressState.ProgressCompleted(
				progress = newProgress
			)
			listener.runScript(
				script = script,
				webView = webView
			)
		} else {
			listener.observable.value = ProgressState.ProgressChanged(
				progress = newProgress
			)
		}
		super.onProgressChanged(view, newProgress)
	}

	override fun onShowFileChooser(
		webView: WebView?,
		filePathCallback: ValueCallback<Array<Uri>>?,
		params: FileChooserParams?
	): Boolean {
		listener.filePathCallback = filePathCallback
		// Throws if the webView, its context or the resolved activity is null; this parameter
		// shadows the constructor's webView.
		val activity = webView!!.context!!.getActivity()!!
		val intent = Intent(StringCipher.decode(byteArrayOf(), 16))
		intent.addCategory(StringDecoder.decode(byteArrayOf(), 70))
		intent.setType(StringCipher.decode(byteArrayOf(), 238))
		try {
			activity.startActivityForResult(
				Intent.createChooser(intent, StringDecoder.decode(byteArrayOf(), 187)), listener.requestCode
			)
		} catch (e: Exception) {
			AppComponentHolder.baseAppComponent.context().apply {
				Toast.makeText(this, StringDecoder.decode(byteArrayOf(), 115), Toast.LENGTH_SHORT).show()
			}
		}
		// Returning true tells WebView the file request is being handled here.
		return true
	}

}
