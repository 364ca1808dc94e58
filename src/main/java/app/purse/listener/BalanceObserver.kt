/*
 * Observes an integer balance and writes it into the purse fragment's detail binding. The balance
 * text gets the raw number, and the unit text gets the value scaled down by ten thousand.
 */
package app.purse.listener

import androidx.lifecycle.Observer
import app.ui.binding.detail.IncludeFrameBinding
import app.main.feature.util.format.NumberFormatter
import com.mc.cpyr.running.module_purse.view.PurseFragment
import oO0O0O0.oo00OOOO.o000OOO

class BalanceObserver<T>(val fragment: PurseFragment) : Observer<Int> {

    /**
     * Only balances above 100 pass the check: 150 gives 0.0015, so 0.015 goes to the formatter;
     * 100 gives exactly 0.001 and fails.
     */
    override fun onChanged(it: Int) {
        (fragment.requireBinding() as IncludeFrameBinding).detailBinding.balanceText.text = "$it"
        // Below the threshold a fixed text is shown instead of the converted amount
        if ((it / 100000f) > 0.001) {
            (fragment.requireBinding() as IncludeFrameBinding).detailBinding.unitText.text =
                "${NumberFormatter.formatDecimal(it / 10000f, 2)}"
        } else {
            (fragment.requireBinding() as IncludeFrameBinding).detailBinding.unitText.text =
                o000OOO.oOooo0O(byteArrayOf(), 208)
        }
    }
}
