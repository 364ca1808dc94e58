/*
 * Close-button handler that does the same as the countdown's finish: it reports a close, sets
 * result 1 and dismisses.
 */
package app.redpacket.dialog

import app.common.util.EventReporter
import android.view.View

class CloseClickListener(private val fragment: RedPacketAdFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventReporter.reportDialogClose()
        fragment.setResult(1)
        fragment.dismissAllowingStateLoss()
    }
}
