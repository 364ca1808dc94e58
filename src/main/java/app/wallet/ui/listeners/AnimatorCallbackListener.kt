/*
 * Adapts a completion lambda to Animator.AnimatorListener: onComplete runs when the animation
 * ends, and the start, cancel and repeat events do nothing.
 */
package app.wallet.ui.listeners

import android.animation.Animator

class AnimatorCallbackListener(
    private val callback: (Animator) -> Unit,
    private val onComplete: () -> Unit
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        /**
         * empty method
         */
    }

    override fun onAnimationEnd(animation: Animator) {
        onComplete.invoke()
    }

    override fun onAnimationCancel(animation: Animator) {
        /**
         * empty method
         */
    }

    override fun onAnimationRepeat(animation: Animator) {
        /**
         * empty method
         */
    }
}
