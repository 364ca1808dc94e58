/*
 * Writes each frame's Int value as text into goldView, so the shown balance counts step by step.
 */
package app.wallet.ui.listeners

import android.animation.ValueAnimator
import com.mc.cpyr.running.common.widgets.UserWalletView

class WalletBalanceAnimatorListener(
    private val walletView: UserWalletView
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must yield Int values, or this cast throws.
        walletView.binding.goldView.text = (animation.animatedValue as Int).toString()
    }
}
