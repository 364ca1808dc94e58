/*
 * Counts a dialog's countdown view down on each tick, then enables it and shows the action view.
 */
package app.ad.dialog2

import android.view.View

class CountdownTick(private val owner: GoldRewardDialog, private val total: Long) :
    (Long) -> Unit {
    override fun invoke(it: Long) {
        owner.binding.countdownView.text = (total - it - 1).toString()
        // On the final tick, the 0 just written is replaced with blank text.
        if (it==total-1) {
            owner.binding.countdownView.isEnabled = true
            owner.binding.countdownView.text = ""
            owner.binding.actionView.visibility = View.VISIBLE
        }
    }
}
