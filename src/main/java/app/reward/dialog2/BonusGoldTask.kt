/*
 * Shows the bonus gold task on the component two levels above the owner. When the task calls back,
 * it hides the countdown view if bonus gold is already enough, then restarts the countdown from
 * the bonus delay. The limit is read when run starts and the delay when the callback fires.
 */
package app.reward.dialog2

import app.config2.GoldBalanceHelper
import com.cc.bb.base.b.VestComponent
import com.cc.bb.base.b.VestComponent.BonusGoldCallback
import com.mc.cpyr.running.common.bank.GoldType

class BonusGoldTask(
    private val owner: BonusGoldCallback
) : Runnable {

    override fun run() {
        // A missing limit source gives a limit of 0.
        val limit = GoldBalanceHelper.getLimitSource(GoldType.BONUS)?.getLimit() ?: 0
        val callback = object : Function0<Unit> {
            override fun invoke() {


                // Hiding happens only when gold is already enough, but the countdown below is
                // reset in both cases.
                if (GoldBalanceHelper.hasEnoughGold(GoldType.BONUS)) {
                    owner.parent.parent.let {
                        VestComponent.getRootView(it).setCountDownViewVisible(false)
                    }
                }
                // The delay falls back to 15 when no limit source exists.
                owner.parent.parent.getVestViewModel().setCountdown(
                    GoldBalanceHelper.getLimitSource(
                        GoldType.BONUS
                    )?.getDelay() ?: 15
                )
            }

        }
        VestComponent.showGoldTask(
            owner.parent.parent,
            limit,
            GoldType.BONUS,
            0,
            callback = callback
        )
    }
}
