/*
 * Reports a withdraw click, then routes from the fragment's context with two decoded strings, in
 * the same way as the open-page listener.
 */
package app.purse.listener

import android.view.View
import app.permission.ui.RouterHelper
import app.common.util.EventReporter
import support.text.TextDecoder
import com.mc.cpyr.running.module_purse.view.PurseFragment
import oO0O0O0.oo00OOOO.o000OOO

class WithdrawClickListener(val fragment: PurseFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        EventReporter.reportWithdrawClick()
        // Both strings are decoded on every click, and requireContext throws if the fragment has
        // detached.
        RouterHelper.navigateWithParam(
            fragment.requireContext(),
            o000OOO.oOooo0O(
                byteArrayOf(),
                128
            ),
            TextDecoder.decode(
                byteArrayOf(),
                113
            ),
        )
    }
}
