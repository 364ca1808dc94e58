/*
 * Dismisses the host fragment on click, allowing state loss.
 */
package app.ui.dialog

import android.view.View

class CloseClickListener(val host: MultiSignFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        host.dismissAllowingStateLoss()
    }
}
