/*
 * Counts down and, when it finishes, reports a dialog close, sets result 1 on the fragment and
 * dismisses it, allowing state loss. Ticks do nothing.
 */
package app.redpacket.dialog

import app.common.util.EventReporter
import android.os.CountDownTimer

class AdCountdownTimer(
    private val fragment: RedPacketAdFragment,
    millisInFuture: Long,
    countDownInterval: Long,
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        EventReporter.reportDialogClose()
        fragment.setResult(1)
        fragment.dismissAllowingStateLoss()
    }
}
