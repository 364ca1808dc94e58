/*
 * Runnable that clears the fragment's loadScheduled flag and, when a taskId exists, claims
 * rewardCoins as STEP_REWARD gold, passing the result to an EvtaTraObserver bound to the view
 * lifecycle.
 */
package com.app.sport.feature.step.dialog.reward

import com.app.sport.feature.common.repository.UserRepository
import com.mc.cpyr.running.common.bank.GoldType
import com.tools.log.core.LogHelper
import app.strings.lookup.codes.decoder.StringDecoder

class EvtaTraLoader(
    val host: EvtaTraHost
) : Runnable {
    override fun run() {
        val fragment = host.fragment
        LogHelper.d(StringDecoder.decode(byteArrayOf(), 216))
        // Cleared before the taskId check, so even a run that claims nothing leaves the flag
        // false.
        fragment.loadScheduled = false
        val taskId = fragment.taskId ?: return
        UserRepository
            .claimGold(
                fragment.requireContext(),
                GoldType.STEP_REWARD,
                fragment.rewardCoins.toString(),
                StringDecoder.decode(byteArrayOf(), 235),
                taskId
            )
            ?.observe(
                fragment.viewLifecycleOwner,
                EvtaTraObserver(fragment)
            )
    }
}
