/*
 * Click handler that dismisses its CounterDialogFragment, allowing state loss.
 */
package app.ui.dialog

import android.view.View

class DismissClickListener(val fragment: CounterDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dismissAllowingStateLoss()
    }
}
