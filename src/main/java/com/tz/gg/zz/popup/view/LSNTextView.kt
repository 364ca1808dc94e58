/*
 * Displays StatusProvider's label joined by a hyphen to 1 or 0 for whether it reports enabled, in
 * a decoded colour.
 */
package com.tz.gg.zz.popup.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.core.base.common.StatusProvider
import oOOo0O0.ooOoO0OO.oo00OOO_2

class LSNTextView @JvmOverloads constructor(context: Context, set: AttributeSet?) :
    AppCompatTextView(context, set, 0) {

    init {
        // For example, label X while enabled gives X-1; set only once.
        text = "${StatusProvider.label()}-${if (StatusProvider.isEnabled()) 1 else 0}"
        setTextColor(Color.parseColor(oo00OOO_2.o00oOo(byteArrayOf(), 209)))
    }
}
