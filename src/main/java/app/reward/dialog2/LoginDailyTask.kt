/*
 * Handles a daily login reward. It clears the gold loading flag, then shows a toast if today's
 * login gold is already enough. Otherwise it requests the reward through the component's step view
 * model and observes the result with LoginRewardObserver, bound to the fragment's lifecycle.
 */
package app.reward.dialog2

import app.config2.GoldBalanceHelper
import app.gold.login.daily.DailyLoginGoldViewModel
import app.util.toast.ToastHelper
import com.cc.bb.base.b.VestComponent
import com.mc.cpyr.running.common.bank.GoldType

class LoginDailyTask(
    private val component: VestComponent
) : Runnable {

    override fun run() {
        // The flag is cleared before either branch, so it ends false in both outcomes.
        GoldBalanceHelper.isLoading.set(false)

        val parent = component
        run {
            app.debug.FingerprintBinding.register(oO0O0O0.oo00OOOO.o000OOO.oOooo0O(
                byteArrayOf(-99, -14, -97, -6, -91, -10, -97, -8, -106, -55, -86, -58, -81, -52, -89),
                245
            ))
        }

        // Enough login gold counts as already claimed today, so the toast is the only response.
        if (GoldBalanceHelper.hasEnoughGold(GoldType.LOGIN_DAILY)) {
            ToastHelper.show("今日已签到")
        } else {
            // requireContext throws if the fragment is not attached. The cast throws if the step
            // view model is not a DailyLoginGoldViewModel, and a null request result skips
            // observing.
            val context = component.getFragment().requireContext()
            (component.stepViewModel.value as DailyLoginGoldViewModel)
                .requestGoldReward(context, "0", System.currentTimeMillis().toString())
                ?.observe(
                    component.getFragment(),
                    LoginRewardObserver(parent)
                )
        }
    }
}
