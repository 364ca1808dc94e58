/*
 * Passes each click on to the EmptyView's current btnClickListener, doing nothing while it is
 * null.
 */
package app.wallet.ui.listeners

import android.view.View
import com.mc.cpyr.running.common.widgets.EmptyView

class EmptyViewClickForwarder(
    private val emptyView: EmptyView
) : View.OnClickListener {

    override fun onClick(v: View) {
        emptyView.btnClickListener?.onClick(v)
    }

}
