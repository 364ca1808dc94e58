/*
 * Shows the bubble gold task on the owner's grandparent component, then removes the owner's item
 * from that component's task controller once the task completes.
 */
package app.reward.dialog2

import app.config2.GoldBalanceHelper
import com.cc.bb.base.b.VestComponent
import com.cc.bb.base.b.VestComponent.BubbleRewardCallback
import com.mc.cpyr.running.common.bank.GoldType

class BubbleRewardTask(
    private val owner: BubbleRewardCallback
) : Runnable {

    override fun run() {
        // With no limit source the bubble limit defaults to 10, not the 0 used for the bonus
        // limit.
        val limit = GoldBalanceHelper.getLimitSource(GoldType.BUBBLE)?.getLimit() ?: 10
        VestComponent.showGoldTask(owner.parent.parent, limit, GoldType.BUBBLE, 0) {
            VestComponent.getTaskController(owner.parent.parent)
                .removeItem(owner.itemId)
        }
    }
}
