/*
 * Handles a JavaScript evaluation result by logging a message that includes the owning
 * controller's page title.
 */
package app.web

import android.webkit.ValueCallback
import app.log.ErrorTracker
import app.strings.lookup.codes.decoder.StringDecoder

class ScriptResultCallback<T>(private val owner: WebViewController) : ValueCallback<T?> {
    override fun onReceiveValue(value: T?) {
        value as String?
        ErrorTracker.log(StringDecoder.decode(byteArrayOf(), 204) + owner.pageTitle)
    }
}
