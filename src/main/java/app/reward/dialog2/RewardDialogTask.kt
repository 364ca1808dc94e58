/*
 * Shows the reward pop dialog. When its ad callback fires, it hides the big button if needed and
 * then calls the parent's callback.
 */
package app.reward.dialog2

import app.ads.model.RewardInfo
import app.common.ext.showAd
import app.dialog.fragment.RewardPopFragment
import com.cc.bb.base.b.VestComponent

class RewardDialogTask(
    private val parent: RewardDialogCallback,
    private val pageInfo: RewardInfo?
) : Runnable {

    override fun run() {
        // A missing or non-numeric amount falls back to baseGold: "30" gives 30, while "abc" or
        // null gives baseGold.
        val gold = pageInfo?.amount?.toIntOrNull() ?: parent.baseGold
        // With no page info, the current time in milliseconds is used as the message.
        val msg = pageInfo?.getCode() ?: System.currentTimeMillis().toString()
        val dialog =
            RewardPopFragment.newInstance(
                gold,
                msg,
                parent.message.value,
                parent.timestamp
            )
        // The hide step runs before parent.callback and only when hasFlag is true, while the
        // parent callback runs either way.
        dialog.show(
            parent.component.getFragment().childFragmentManager,
            "RewardDialog"
        ).showAd(
            callback = {

                if (parent.hasFlag) {
                    VestComponent.getRootView(parent.component).hideBigButton()
                }
                parent.callback()
            }
        )

    }
}
