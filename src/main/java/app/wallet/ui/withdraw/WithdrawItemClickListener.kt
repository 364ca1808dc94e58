/*
 * Reports a tap on a list row's child view as onItemSelected with that row's position, doing
 * nothing without a listener.
 */
package app.wallet.ui.withdraw

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.mc.cpyr.running.common.widgets.withdraw.CommonWithdrawView

class WithdrawItemClickListener(
    private val view: CommonWithdrawView
) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // this.view is needed because the view parameter hides the field.
        this.view.listener?.onItemSelected(position)
    }
}
