/*
 * Click handler that sets result code -2 on its dialog and then dismisses it.
 */
package app.ui.dialog.click

import android.view.View

class DismissClickListener(val dialog: BaseDialogFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.setResultCode(-2)
        dialog.dismissAllowingStateLoss()
    }
}
