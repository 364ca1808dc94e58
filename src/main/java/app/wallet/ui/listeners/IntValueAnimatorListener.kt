/*
 * Relays each frame's animated value to callback as an Int.
 */
package app.wallet.ui.listeners

import android.animation.ValueAnimator

class IntValueAnimatorListener(
    private val callback: (Int) -> Unit,
    private val onComplete: () -> Unit
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Int values, as ofInt does, or this cast throws.
        val status = animation.animatedValue as Int
        callback.invoke(status)
    }
}
