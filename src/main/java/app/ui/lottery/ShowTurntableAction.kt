/*
 * Clicks the turntable start button when the view model's config is highlighted.
 */
package app.ui.lottery

import app.module.main.lottery.databinding.FragmentLotteryNewBinding
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class ShowTurntableAction(
    val fragmentRef: LotteryFragment
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        (it as Number).toInt()

        val highlighted = fragmentRef.viewModel5.config.getValue()?.highlighted
        // The !! throws if the config value or its highlighted flag is null.
        if (highlighted!!) {
            (fragmentRef.requireBinding() as FragmentLotteryNewBinding).turntableLayout.startButton.performClick()
        }
    }
}
