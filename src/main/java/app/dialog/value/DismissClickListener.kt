/*
 * Closes the given dialog on click, allowing the loss of unsaved state.
 */
package app.dialog.value

import android.view.View

class DismissClickListener(private val dialog: DoubleValueDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismissAllowingStateLoss()
    }
}
