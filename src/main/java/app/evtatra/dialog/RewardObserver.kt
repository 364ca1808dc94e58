/*
 * When a reward response arrives, marks the item at the given position as rewarded and rebinds it,
 * then opens a DoubleValueDialog whose result is handled by ShowFragmentLambda.
 */
package app.evtatra.dialog

import androidx.lifecycle.Observer
import app.ads.model.RewardInfo as ConfigResponse
import app.dialog.value.DoubleValueDialog
import app.model.flags.KeyValuePair
import com.mc.cpyr.running.step_reward.view.EvtaTraFragment
import io.reactivex.rxjava3.kotlin.subscribeBy

class RewardObserver<T>(val fragment: EvtaTraFragment, val position: Int) : Observer<T> {
    override fun onChanged(t: T) {
        // The cast throws ClassCastException if the observed value is not a RewardInfo.
        val response = t as ConfigResponse
        fragment.viewModel

        // Marks the item at this position as rewarded and rebinds it
        val rewardItem = fragment.rewardItems[position]
        rewardItem.first = KeyValuePair.REWARDED
        fragment.rewardItems[position] = rewardItem
        val newValue = fragment.rewardItems[position]
        fragment.bindRewardItem(Pair(position, newValue))

        // A coin value that does not parse as an Int, for example "12.5", becomes 0.
        DoubleValueDialog(response.total(), response.coin.toIntOrNull() ?: 0)
            .showForResult(fragment.parentFragmentManager, DoubleValueDialog.TAG)
            .subscribeBy(onNext = ShowFragmentLambda(this))
    }
}
