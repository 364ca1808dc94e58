/*
 * On every update frame, shows the ValueAnimator's current value in the TextView as a string.
 */
package app.cache.livedata

import android.animation.ValueAnimator
import android.widget.TextView

class TextAnimationListener(private val textView: TextView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        textView.text = animation.animatedValue.toString()
    }
}
