/*
 * Writes each animated Int value as a percent into the fragment's toolbar count text.
 */
package app.water.ui

import android.animation.ValueAnimator
import app.ui.binding.walk.WalkToolbarBinding
import com.mc.cpyr.amazing.module_water.view.WaterFragment

class PercentUpdateListener(val fragment: WaterFragment) :ValueAnimator.AnimatorUpdateListener{
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Int values, or this cast throws.
        val value=animation.animatedValue as Int
        (fragment.requireBinding() as WalkToolbarBinding).countText.text="${value}%"
    }


}
