/*
 * When the scratch animation ends, hides the guide image and, if the fragment is checked, clicks
 * the action button.
 */
package app.mirorio.view.fragment.lottie

import android.animation.Animator
import android.view.View
import app.cache.expiry.BoundsInterpolator
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

class ScratchAnimatorListener(val fragment: MirorioFragment) : BoundsInterpolator.FlyListener {
    override fun onAnimationStart(p0: Animator) {}
    override fun onAnimationEnd(p0: Animator) {
        fragment.requireBinding().detailBinding.guideImage.visibility = View.INVISIBLE
        // Without the checked flag, the animation only hides the guide.
        if (fragment.checked) {
            fragment.requireBinding().detailBinding.actionButton.performClick()
        }
    }
    override fun update(p0: Float) {}
}
