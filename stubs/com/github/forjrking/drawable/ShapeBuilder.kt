// Stand-in for forJrking's DrawableDsl (com.github.forJrking:DrawableDsl, served by no registry here):
// builds a GradientDrawable from a shape, a solid colour and a corner radius, and converts dp to px.
package com.github.forjrking.drawable

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

class ShapeBuilder {
    var shape: Shape = Shape.RECTANGLE
    var solidColor: String? = null
    var cornerRadius: Float = 0f

    fun build(): Drawable = GradientDrawable().apply {
        shape = this@ShapeBuilder.shape.gradientShape
        solidColor?.let { setColor(Color.parseColor(it)) }
        cornerRadius = this@ShapeBuilder.cornerRadius
    }
}

fun dp(value: Float): Float = value * Resources.getSystem().displayMetrics.density
