/*
 * Each animation frame moves an ImageView in a straight line from a start bounds to an end bounds,
 * using the animator's current value as the fraction. An optional FlyListener receives that value
 * first.
 */
package app.cache.expiry

import android.animation.ValueAnimator
import android.widget.ImageView
import app.cache.expiry.BoundsInterpolator.Bounds
import app.cache.expiry.BoundsInterpolator.FlyListener

class PositionUpdateListener(
    private val updateCallback: FlyListener?,
    private val targetView: ImageView,
    private val startPoint: Bounds,
    private val endPoint: Bounds,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // This assumes a float animator such as ValueAnimator.ofFloat; any other value type throws
        // ClassCastException.
        val value: Float = animation.animatedValue as Float

        if (updateCallback != null) {
            updateCallback.update(value)
        }

        // interpolate between start and end by the animated fraction
        targetView.x = (endPoint.left - startPoint.left) * value + startPoint.left
        targetView.y = (endPoint.top - startPoint.top) * value + startPoint.top
    }

}
