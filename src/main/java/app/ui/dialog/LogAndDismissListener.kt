/*
 * When the view is clicked, tracks an event and then dismisses the host fragment, allowing state
 * loss.
 */
package app.ui.dialog

import android.view.View
import app.debug.EventDispatcher
import app.strings.lookup.codes.decoder.StringDecoder

class LogAndDismissListener(val host: MultiSignFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        EventDispatcher.track(StringDecoder.decode(byteArrayOf(), 19))
        host.dismissAllowingStateLoss()
    }
}
