// Stand-in for forJrking's DrawableDsl (com.github.forJrking:DrawableDsl, served by no registry here):
// the shape kinds the code asks for, as GradientDrawable shapes.
package com.github.forjrking.drawable

import android.graphics.drawable.GradientDrawable

enum class Shape(val gradientShape: Int) {
    RECTANGLE(GradientDrawable.RECTANGLE)
}
