/*
 * Runnable that asks the dialog's view model for a reward of rewardAmount and, once the returned
 * LiveData emits, notifies -1 and dismisses the dialog.
 */
package com.app.sport.feature.gold.dialog.bonus

import androidx.lifecycle.Observer
import com.app.sport.feature.common.data.bean.RewardResult
import app.strings.lookup.codes.decoder.StringDecoder

class RewardDismissTask(
    val fragment: GoldBonusDialog
) : Runnable {
    override fun run() {
        val fragment = fragment
        val viewModel = fragment.viewModel
        // When requestReward returns null nothing is observed, so the dialog is neither notified
        // nor dismissed.
        viewModel.requestReward(
            fragment.requireContext(),
            StringDecoder.decode(byteArrayOf(), 210),
            fragment.rewardAmount
        )?.observe(fragment, object : Observer<RewardResult> {
            override fun onChanged(data: RewardResult?) {
                fragment.notifyResult(-1)
                fragment.dismissAllowingStateLoss()
            }
        })
    }
}
