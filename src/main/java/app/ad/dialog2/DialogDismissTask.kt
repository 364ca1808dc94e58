package app.ad.dialog2

class DialogDismissTask(
    val dialog: ClosableDialogFragment,
) : Runnable {
    override fun run() {
        dialog.setResultCode(-2)
        dialog.dismissAllowingStateLoss()
    }
}
