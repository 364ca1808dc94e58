/*
 * Shows a step-reward gold task: it reads the step reward limit and passes it to
 * VestComponent.showGoldTask, along with the owner's grandparent and a callback that does nothing.
 */
package app.reward.dialog2

import app.config2.GoldBalanceHelper
import com.cc.bb.base.b.VestComponent
import com.mc.cpyr.running.common.bank.GoldType

/**
 * Keeps only the callback owner, whose parent chain gives the first argument to showGoldTask.
 */
class EvtaTraTask(private val owner: RewardTaskHandler.EvtaTraCallback) : Runnable {

    override fun run() {
        // A missing step reward limit source gives 0.
        val limit = GoldBalanceHelper.getLimitSource(GoldType.STEP_REWARD)?.getLimit() ?: 0
        VestComponent.showGoldTask(
            owner.parent.parent,
            limit,
            GoldType.STEP_REWARD,
            0,
            callback = EvtaTraCallbackObject
        )
    }

    /**
     * The invoke here is empty, so no action runs when showGoldTask calls back.
     */
    object EvtaTraCallbackObject : Function0<Unit> {
        override fun invoke() {
        }

    }
}
