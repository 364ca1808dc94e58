package app.base.lib.core.view.drawable.shape

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt

/** A rectangle of one colour with rounded corners ([setCornerRadius], in px), e.g. a dialog's background. */
class RoundedRectDrawable(context: Context?, @ColorInt color: Int) : GradientDrawable() {
    init {
        shape = RECTANGLE
        setColor(color)
    }

    fun setCornerRadius(radius: Int) {
        cornerRadius = radius.toFloat()
    }
}
