/*
 * A Button whose text size follows the global scale from TextScaleManager. It hands the scaling to
 * a TextScaleHelper, which is attached in onAttachedToWindow and has its listener removed from the
 * registry in onDetachedFromWindow.
 */
package com.tz.gg.kits.textscale

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatButton
import common.kit.base.config.text.scale.TextScaleManager
import common.kit.base.support.textscale.TextScaleHelper

// 文字大小跟随全局缩放比例的按钮
public class TextScaleButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs, 0) {

    private val scaleHelper = TextScaleHelper(this, context, attrs, 0)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Layout previews skip the helper, so the editor never touches TextScaleManager.
        if (isInEditMode) return
        scaleHelper.attach()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (isInEditMode) return
        TextScaleManager.get().registry().unregister(scaleHelper.listener)
    }

    public fun setBaseTextSize(baseSize: Float) {
        scaleHelper.baseSize = baseSize
        scaleHelper.mode = 2
        // Applies the size at once in sp; a base of 14 with a scale of 1.2 gives 16.8sp.
        scaleHelper.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,scaleHelper.baseSize * scaleHelper.scale)
    }
}
