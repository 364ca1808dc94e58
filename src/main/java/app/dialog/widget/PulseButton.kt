package app.dialog.widget

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The reward dialogs' button that pulses while it is shown (DoubleValueDialog's dismiss button,
 * RewardDialogFragment's ad button); the dialogs stop it when their view goes.
 */
class PulseButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    private var pulse: ObjectAnimator? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        pulse = ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat(SCALE_X, 1f, 1.1f, 1f),
            PropertyValuesHolder.ofFloat(SCALE_Y, 1f, 1.1f, 1f)
        ).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    fun stopAnimation() {
        pulse?.cancel()
        pulse = null
    }

    fun release() = stopAnimation()

    /** The daily login gold dialog stops the pulse under this name when its view goes. */
    fun canDismiss() = stopAnimation()

    override fun onDetachedFromWindow() {
        stopAnimation()
        super.onDetachedFromWindow()
    }
}
