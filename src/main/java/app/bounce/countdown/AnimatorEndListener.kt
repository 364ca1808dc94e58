/*
 * Keeps the bounce going: when an animator set finishes, this listener asks BounceAnimator for the
 * next step with the same view, container and duration.
 */
package app.bounce.countdown

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import android.view.ViewGroup

class AnimatorEndListener(private val set: AnimatorSet, private val view: View, private val group: ViewGroup, private val duration: Long) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        // Detaching from the set first means this set can never start a second step.
        set.removeAllListeners()
        BounceAnimator.bounce(view, group, duration)

    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {

    }
}
