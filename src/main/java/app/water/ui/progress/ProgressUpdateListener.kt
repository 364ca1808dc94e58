/*
 * Copies a ValueAnimator's current integer value into the fragment's percentage TextView on every
 * update. For example, a value of 42 shows "42%".
 */
package app.water.ui.progress

import android.animation.ValueAnimator
import app.health.tracker.daily.databinding.WaterFragmentBinding
import com.cc.bb.apacket10.water.view.WaterFragment

/**
 * 进度更新监听器，用于监听动画进度更新
 */
class ProgressUpdateListener(private val fragment: WaterFragment) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Int values, as with ValueAnimator.ofInt; a Float value would
        // throw ClassCastException.
        val percentage = animation.animatedValue as Int
        fragment.getBinding<WaterFragmentBinding>().waterProgressPercentageTv.text = "$percentage%"
    }
}
