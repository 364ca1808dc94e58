/*
 * A TextView whose text size follows the global TextScaleManager scale through a TextScaleHelper.
 * The helper is attached when the view enters a window and its listener is unregistered when the
 * view leaves. setBaseTextSize sets a base size in code and applies it multiplied by the helper's
 * current scale.
 */
package com.tz.gg.kits.textscale

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import common.kit.base.config.text.scale.TextScaleManager
import common.kit.base.support.log.KitLog
import common.kit.base.support.textscale.TextScaleHelper
import com.common.text.codec.bytes.ByteDecoder
import app.strings.lookup.codes.decoder.StringDecoder

// 文字大小跟随全局缩放比例的文本控件
public class TextScaleTextView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {
        private val log = ByteDecoder.decode(byteArrayOf(),157)
    }

    private val scaleHelper = TextScaleHelper(this, context, attrs, defStyleAttr)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Logs before the edit-mode check, so it also runs in layout previews.
        KitLog.log(ByteDecoder.decode(byteArrayOf(),9),ByteDecoder.decode(byteArrayOf(),59))
        if (isInEditMode) return
        scaleHelper.attach()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        KitLog.log(StringDecoder.decode(byteArrayOf(),230),ByteDecoder.decode(byteArrayOf(),45))
        if (isInEditMode) return
        TextScaleManager.get().registry().unregister(scaleHelper.listener)
    }

    public fun setBaseTextSize(baseSize: Float) {
        scaleHelper.baseSize = baseSize
        scaleHelper.mode = 2
        // A base of 10 with a scale of 1.5 gives 15sp.
        scaleHelper.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,scaleHelper.baseSize * scaleHelper.scale)
    }
}
