/*
 * Runnable that sets RESULT_OK on the withdraw tips dialog and then dismisses it.
 */
package app.reward.dialog

import android.app.Activity

class DismissTask(private val fragment: WithdrawTipsDialog) : Runnable {
    override fun run() {
        fragment.setResultCode(Activity.RESULT_OK)
        fragment.dismissAllowingStateLoss()
    }
}
