/*
 * Dismisses its CounterDialogFragment on click, tolerating state loss after saving.
 */
package app.ui.dialog

import android.view.View

class DismissButtonListener(val fragment: CounterDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dismissAllowingStateLoss()
    }
}
