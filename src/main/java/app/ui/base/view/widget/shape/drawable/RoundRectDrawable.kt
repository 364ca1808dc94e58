package app.ui.base.view.widget.shape.drawable

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable

/**
 * A rounded rectangle filled with [colors] (white when none); [radius] is its corner radius in px
 * when not negative, else the corners stay square until [cornerRadius] is set.
 */
class RoundRectDrawable(colors: ColorStateList?, radius: Int) : GradientDrawable() {
    init {
        shape = RECTANGLE
        color = colors ?: ColorStateList.valueOf(Color.WHITE)
        if (radius >= 0) {
            cornerRadius = radius.toFloat()
        }
    }
}
