/*
 * Forwards the start callback and, when the animation ends, detaches the flying ImageView from its
 * parent before notifying the end callback.
 */
package app.cache.expiry

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.ViewGroup
import android.widget.ImageView
import app.cache.expiry.BoundsInterpolator.FlyListener

class ViewRemoveListener(
    private val parent: ViewGroup,
    private val view: ImageView,
    private val endCallback: FlyListener?,
    private val animator: ValueAnimator,
    private val startCallback: FlyListener?,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        if (startCallback != null) {
            startCallback.onAnimationStart(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        // The view is removed before the callback runs, so the callback sees it already detached.
        parent.removeView(view)

        if (endCallback != null) {
            // The constructor's animator is passed on, not the animation argument.
            endCallback.onAnimationEnd(animator)
        }
    }

    /**
     * ValueAnimator.cancel also triggers onAnimationEnd, so the view is still removed after a
     * cancel.
     */
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

}
