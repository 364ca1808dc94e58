/*
 * Counts a label down on each interval tick, then reveals the label container.
 */
package app.ad.dialog2

import android.view.View

class CountdownLabelTick(private val owner: AdDialogFragment, private val total: Long) :
    (Long) -> Unit {
    override fun invoke(it: Long) {
        owner.binding.labelView.text = (total - it - 1).toString()
        // For total 4, ticks 0 to 2 show 3, 2, 1, and tick 3 blanks the text.
        if (it==total-1) {
            owner.binding.labelView.text = ""
            owner.binding.labelContainer.visibility = View.VISIBLE
        }
    }
}
