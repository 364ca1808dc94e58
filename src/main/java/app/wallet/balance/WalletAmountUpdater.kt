/*
 * Updates a float ValueAnimator's wallet text on every frame. It passes each value to
 * NumberFormatter.formatAmount with 2.
 */
package app.wallet.balance

import android.animation.ValueAnimator
import app.util.NumberFormatter
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView

class WalletAmountUpdater(private val wallet: CommonUserWalletView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Float values; any other value type fails this cast.
        val value = animation.animatedValue as Float
        wallet.binding.backgroundColor.text =
                NumberFormatter.formatAmount(value, 2)
    }
}
