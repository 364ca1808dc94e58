/*
 * Sizes a placeholder view to the top system window inset. onApplyWindowInsets copies the four
 * inset edges into a shared rect and logs them when level 1 logging is on. It then requests a
 * layout when the stored top differs from the current measured height. onMeasure reads that rect,
 * so the view measures to zero height until insets with a positive top have arrived.
 */
package com.tz.gg.pipe.view

import app.log.ErrorTracker
import app.core.log.config.LogConfig as AppUtils
import com.shared.strings.codec.impl.EncodedStrings
import oO0O0O0.oo00OOOO.o000OOO

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets

/**
 * 高度取自WindowInsets顶部inset的占位视图
 */
class AutoInsetView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    /**
     * Holds the last copied insets. Only its top is used later, as the measured height.
     */
    val systemInsets = Rect()

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Once a positive top is stored, later insets pass through untouched, even if their top
        // differs.
        if (systemInsets.top > 0) return insets
        systemInsets.left = insets.systemWindowInsetLeft
        systemInsets.top = insets.systemWindowInsetTop
        systemInsets.right = insets.systemWindowInsetRight
        systemInsets.bottom = insets.systemWindowInsetBottom

        // Check if logging is enabled
        if (AppUtils.isLoggable(1)) {
            ErrorTracker.log(o000OOO.oOooo0O(byteArrayOf(), 244) + systemInsets + o000OOO.oOooo0O(byteArrayOf(), 218) + hashCode() + EncodedStrings.decode(byteArrayOf(), 57) + insets.isConsumed)
        }

        // Skips the layout pass when the height already matches. For example, a top of 72 with a
        // measured height of 0 triggers requestLayout.
        if (systemInsets.top != measuredHeight) {
            requestLayout()
        }
        return insets
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        val heightMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(widthMeasureSpec)

        // Height is always the stored top inset, whatever the height spec says. Width is the size
        // from the parent's width spec.
        setMeasuredDimension(widthSize, systemInsets.top)
    }

    companion object {
        init {
            // Decoded when the class is loaded; the result is not used
            EncodedStrings.decode(byteArrayOf(), 145)
        }
    }
}
