package common.ui.dialog.loading

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ProgressBar

/** The pages' loading dialog: a spinner that the page shows while it waits and dismisses when its view goes. */
class LoadingDialog(context: Context) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setContentView(ProgressBar(context))
    }
}
