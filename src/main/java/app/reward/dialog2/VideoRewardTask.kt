/*
 * Shows the video gold task sized by the bonus limit, with the no-op NewsPresenter as its
 * completion callback.
 */
package app.reward.dialog2

import app.config2.GoldBalanceHelper
import com.cc.bb.base.b.VestComponent
import com.cc.bb.base.b.VestComponent.VideoRewardCallback
import com.mc.cpyr.running.common.bank.GoldType

class VideoRewardTask(
    private val owner: VideoRewardCallback
) : Runnable {

    override fun run() {
        // The limit is read from the BONUS source while the task type is VIDEO, and a missing
        // source gives 0.
        val limit = GoldBalanceHelper.getLimitSource(GoldType.BONUS)?.getLimit() ?: 0
        VestComponent.showGoldTask(
            owner.parent.parent,
            limit,
            GoldType.VIDEO,
            0,
            callback = NewsPresenter
        )
    }
}
