/*
 * Defines a rectangle type, two callback interfaces and a linear tween that moves and resizes a
 * view between two rectangles. FlyObserver feeds the tween each progress fraction and calls
 * FlyListener around it.
 */
package app.cache.expiry

import android.animation.Animator
import android.graphics.drawable.Drawable
import android.view.View
import app.strings.lookup.codes.decoder.StringDecoder

object BoundsInterpolator {

    init {
        StringDecoder.decode(byteArrayOf(), 42)
    }

    data class Bounds(
        var left: Int,
        var top: Int,
        var width: Int,
        var height: Int
    )

    interface DrawableProvider {
        fun getDrawable(): Drawable
    }
    /**
     * FlyObserver calls update with each progress fraction, and calls onAnimationStart and
     * onAnimationEnd for the matching events.
     */
    interface FlyListener {
        fun onAnimationStart(animator: Animator)
        fun onAnimationEnd(animator: Animator)
        fun update(fraction:Float)
    }

    fun applyInterpolation(
        interpolator: BoundsInterpolator,
        view: View,
        startBounds: Bounds,
        endBounds: Bounds,
        fraction: Float
    ) {
        // Each value is start + (end - start) * fraction, so left 0 to 100 at 0.25 gives 25.0, and
        // position stays a Float.
        val left = startBounds.left + (endBounds.left - startBounds.left) * fraction
        val top = startBounds.top + (endBounds.top - startBounds.top) * fraction
        // toInt truncates, so a width going from 10 to 15 at 0.5 gives 12.
        val width = (startBounds.width + (endBounds.width - startBounds.width) * fraction).toInt()
        val height = (startBounds.height + (endBounds.height - startBounds.height) * fraction).toInt()

        view.apply {
            x = left
            y = top
            // Assigning the changed params back makes the view lay out again at its new size.
            layoutParams = layoutParams.apply {
                this.width = width
                this.height = height
            }
        }
    }
}
