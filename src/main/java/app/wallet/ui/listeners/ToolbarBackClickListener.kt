/*
 * Turns a click into onBackClick on the toolbar's listener, skipped while none is set.
 */
package app.wallet.ui.listeners

import android.view.View
import com.mc.cpyr.running.common.widgets.CommonToolbar

class ToolbarBackClickListener(
    private val toolbar: CommonToolbar
) : View.OnClickListener {
    override fun onClick(v: View) {
        toolbar.toolbarListener?.onBackClick()
    }
}
