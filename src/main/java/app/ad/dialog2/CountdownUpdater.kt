/*
 * Shows the ticks left on the reward dialog's countdown text and, on the last tick, enables that
 * view and swaps its text for a drawable.
 */
package app.ad.dialog2

import app.databinding.RewardDialogBinding as RewardBinding
import com.xandroidmw.zxctsoptic.R

class CountdownUpdater(
    val dialog: RewardDialogFragment,
    val totalCount: Long,
) : (Long) -> Unit {
    override fun invoke(count: Long) {
        (dialog.binding as RewardBinding).countdownText.text = (totalCount - count - 1).toString()
        if (count == totalCount - 1) {
            (dialog.binding as RewardBinding).countdownText.let {
                it.isEnabled = true
                it.text = ""
                it.setBackgroundResource(R.drawable.bol)
            }
        }
    }
}
