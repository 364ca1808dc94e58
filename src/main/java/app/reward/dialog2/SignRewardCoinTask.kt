/*
 * Shows the sign reward coin dialog in the child fragment manager of the component reached through
 * the host's parent page info. SignRewardCoinCallback is passed as the ad callback.
 */
package app.reward.dialog2

import app.common.ext.showAd
import app.sign.dialog.SignRewardCoinDialog

class SignRewardCoinTask(private val host: RewardTaskHandler) : Runnable {

    override fun run() {
        SignRewardCoinDialog().let {
            it.show(
                host.parent.pageInfo.component.getFragment().childFragmentManager,
                "SignRewardCoinDialog"
            ).showAd(
                callback = SignRewardCoinCallback
            )
        }
    }
}
