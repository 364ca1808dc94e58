/*
 * Runnable that sets result code -2, then dismisses the dialog, allowing state loss.
 */
package app.ad.dialog2

import app.base.dialog.BaseDialogFragment as ClosableDialogFragment

class DialogDismissTask(
    val dialog: ClosableDialogFragment,
) : Runnable {
    override fun run() {
        dialog.setResultCode(-2)
        dialog.dismissAllowingStateLoss()
    }
}
