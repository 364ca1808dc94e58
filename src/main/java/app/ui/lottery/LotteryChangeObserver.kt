/*
 * Watches turntable animation events and counts spins in the fragment's rotationState. A start
 * event logs and increments the counter. An end event logs and refreshes the TURNTABLE gold limit
 * source. When the counter has reached 5 at the end of a spin, it resets the counter and shows an
 * ad whose status picks the follow-up. Otherwise the gold dialog is shown at once.
 */
package app.ui.lottery

import app.debug.EventDispatcher
import app.common.util.task.PendingTasks
import app.config2.GoldBalanceHelper
import app.ad.dialog.AdShower
import app.animation.tween.AnimationEvent
import support.text.TextDecoder
import app.crypto.builder.BuilderStringDecoder
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment
import com.mc.cpyr.running.common.bank.GoldType
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.xandroidmw.zxctsoptic.R
import androidx.lifecycle.Observer
import oO0O0O0.oo00OOOO.o000OOO

class LotteryChangeObserver<T>(val owner: LotteryFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Any value other than an AnimationEvent, including null, makes this cast throw.
        val change = value as AnimationEvent
        if (change.isStart) {
            LotteryFragment.getLoggerOf(owner).report(o000OOO.oOooo0O(byteArrayOf(), 43))
            owner.rotationState++
        } else if (change.isEnd) {

            LotteryFragment.getLoggerOf(owner).report(o000OOO.oOooo0O(byteArrayOf(), 11))
            val type = GoldType.TURNTABLE
            GoldBalanceHelper.getLimitSource(type)?.refresh()

            // Only an exact 5 triggers the ad. For example, the fifth start raises the count from
            // 4 to 5, its end sees 5 and resets the count to 0.
            if (owner.rotationState == 5) {
                owner.rotationState = 0

                // Statuses are told apart by their ordinal position in AdStatus.
                val onAdStatus: (AdStatus) -> Unit = { status ->
                    when (status.ordinal) {
                        // Status ordinals other than 3, 6 and 7 are ignored.
                        3 -> EventDispatcher.report(o000OOO.oOooo0O(byteArrayOf(), 30))

                        6 -> {
                            // The dialog is queued through PendingTasks for the fragment instead
                            // of being shown inside the ad callback.
                            PendingTasks.of(owner).post(Runnable {
                                owner.showGoldDialog(GoldType.TURNTABLE)
                            })
                        }

                        7 -> {
                            val text = owner.getString(R.string.t6b)
                            BuilderStringDecoder.build(byteArrayOf(), 244, text, text)
                        }
                    }
                }

                AdShower.instance.showAd(
                    TextDecoder.decode(byteArrayOf(), 158),
                    owner.childFragmentManager
                ) { status -> onAdStatus(status) }
            } else {

                // Spins that do not reach the count show the gold dialog directly.
                owner.showGoldDialog(type)
            }
        }
    }
}
