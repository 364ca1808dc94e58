/*
 * Sends a click to the withdraw view's listener as onWithdraw, doing nothing while it is null.
 */
package app.wallet.ui.withdraw

import android.view.View
import com.mc.cpyr.running.common.widgets.withdraw.CommonWithdrawView

class WithdrawBackClickListener(
    private val view: CommonWithdrawView
) : View.OnClickListener {
    override fun onClick(v: View) {
        view.listener?.onWithdraw()
    }

}
