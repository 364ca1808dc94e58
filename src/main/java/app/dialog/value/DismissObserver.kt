/*
 * On any emitted value, passes the dialog's current count to updateCount and then dismisses the
 * dialog.
 */
package app.dialog.value

import androidx.lifecycle.Observer

class DismissObserver<T>(private val dialog: DoubleValueDialog) : Observer<T> {
    override fun onChanged(t: T) {
        dialog.updateCount(dialog.count)
        dialog.dismissAllowingStateLoss()
    }
}
