/*
 * Moves a price label so it follows an animated progress value across two side-by-side progress
 * bars. On each animation frame the new Int value is stored in the layout's mProgress. The code
 * then finds where that value ends in the window, using the first bar's window position and the
 * widths and max values of both bars. Finally it shifts the price text's start margin so the text
 * is centred on that point.
 */
package app.reward.widget

import android.animation.ValueAnimator

import androidx.constraintlayout.widget.ConstraintLayout

import com.mc.cpyr.lib_common.widgets.CashProgressLayout

class CashProgressUpdater(val progressLayout: CashProgressLayout) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Int values, or this cast throws.
        val progress = animation.animatedValue as Int
        progressLayout.mProgress.set(progress)
        val progressLocation = IntArray(2)
        progressLayout.binding.firstProgressBar.getLocationInWindow(progressLocation)
        // The first bar covers progress up to 30, the second bar the rest
        val xPosition = if (progress <= 30)
            // Example: a first bar 300 px wide with max 30 at progress 15 gives 300 / 30 * 15 =
            // 150 px past its left edge. At progress 40, a 200 px second bar with max 70 adds the
            // full 300 px plus 200 / 70 * 10 = 28 px after truncation.
            progressLocation[0] + (progressLayout.binding.firstProgressBar.width
                .toFloat() / progressLayout.binding.firstProgressBar.max * progress).toInt()
        else progressLocation[0] + progressLayout.binding.firstProgressBar.width +
                (progressLayout.binding.secondProgressBar.width
                    .toFloat() / progressLayout.binding.secondProgressBar.max * (progress - 30)).toInt()

        //调整现价textView的maginStart 将其放在进度条最前端
        progressLayout.binding.priceText.apply {
            // Subtracting half the text width centres the label on the computed point.
            val paddingOffsetX = xPosition - width / 2
            val layout = layoutParams
            // The margin changes only when the text sits in a ConstraintLayout; otherwise this
            // frame leaves it in place.
            if (layout != null && layout is ConstraintLayout.LayoutParams) {
                layout.marginStart =
                    paddingOffsetX
                // Reassigning layoutParams makes the view apply the new margin.
                layoutParams = layout
            }
        }
    }

}
