/*
 * Routes a reward by awardType. One branch opens AdDialogFragment through a lazily made AdLauncher
 * and reports the amount to listener when its callback runs. The other requests a GoldType.ANSWER
 * balance and observes it with PhraseObserver, whose dialog result comes back to listener through
 * RewardLambda. listener is read only when a result arrives, so setting it late still works, and
 * leaving it null drops the reward. buildRewardPool separately picks a weighted range.
 */
package app.core.provider

import androidx.fragment.app.FragmentActivity
import app.config2.GoldBalanceHelper
import app.award.model.AwardCallback
import app.award.model.BaseRecord
import app.ad.dialog2.AdDialogFragment
import app.ad.dialog2.AdLauncher
import app.debug.WeightedPicker
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.running.common.bank.GoldType
import java.lang.ref.WeakReference
import oO0O0O0.oo00OOOO.o000OOO

class PhraseRewardHelper : BaseRecord() {

    var listener: RewardListener? = null

    /**
     * onAward forwards to onAwardGranted, passing minThreshold as fromPosition, and onReward by
     * default ends in finish.
     */
    interface RewardListener : AwardCallback {
        fun onReward(amount: Float) = finish(amount)

        /** The reward is given (or none): the page goes on. */
        fun finish(amount: Float)

        fun onAwardGranted(amount: Float, fromPosition: Int, type: GameAwardType)

        override fun onAward(amount: Float, minThreshold: Int, awardType: GameAwardType) =
            onAwardGranted(amount, minThreshold, awardType)
    }

    /**
     * Created on the first showReward and reused afterwards, so it keeps the activity it was first
     * built with.
     */
    var dialog: AdLauncher? = null
    /**
     * Defaults to GOLD, so showReward takes the balance branch unless this is changed.
     */
    var awardType: GameAwardType = GameAwardType.GOLD

    fun showReward(amount: Float, activity: FragmentActivity) {
        val act = WeakReference(activity).get() ?: return
        if (dialog == null) {
            dialog = AdLauncher(act)
        }
        // Matching on ordinal means reordering GameAwardType constants changes which branch runs.
        when (awardType.ordinal) {
            1 -> {
                val d = dialog
                if (d != null) {
                    AdDialogFragment().also { frag ->
                        d.launch(frag, act.supportFragmentManager, o000OOO.oOooo0O(byteArrayOf(), 232)) {
                            listener?.onReward(amount)
                        }
                    }
                }
            }

            // the second branch of the source's when(awardType), which a right answer (GOLD) takes
            2, GameAwardType.GOLD.ordinal -> {
                val type = GoldType.ANSWER
                // The limit, or 0 when no source exists, is sent as a string to requestBalance and
                // also passed as index to the observer.
                val index = GoldBalanceHelper.getLimitSource(type)?.getLimit() ?: 0
                val observable =
                    GoldBalanceHelper.requestBalance(act, type, index.toString())
                // Observation is tied to the activity's lifecycle, and a null observable means
                // nothing is shown.
                observable?.observe(act, PhraseObserver<Any>(this, type, act.supportFragmentManager, index))
            }

            else -> {}
        }
    }

    // Weighted reward ranges.
    fun buildRewardPool(): WeightedPicker.WeightedItem<IntRange>? {
        // The weights are 80, 20 and 25, out of a total of 125.
        val pool = WeightedPicker<IntRange>().apply {
            add(WeightedPicker.WeightedItem(20..50), 80)
            add(WeightedPicker.WeightedItem(30..70), 20)
            add(WeightedPicker.WeightedItem(150..200), 25)
        }
        return pool.pick()
    }
}
