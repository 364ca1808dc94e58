package app.cache.expiry

import android.animation.ValueAnimator
import android.widget.ImageView
import app.cache.expiry.FlyAnimation.Bounds
import app.cache.expiry.FlyAnimation.FlyListener

class PositionUpdateListener(
    private val updateCallback: FlyListener?,
    private val targetView: ImageView,
    private val startPoint: Bounds,
    private val endPoint: Bounds,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value: Float = animation.animatedValue as Float

        if (updateCallback != null) {
            updateCallback.update(value)
        }

        // interpolate between start and end by the animated fraction
        targetView.x = (endPoint.x - startPoint.x) * value + startPoint.x
        targetView.y = (endPoint.y - startPoint.y) * value + startPoint.y
    }

}
