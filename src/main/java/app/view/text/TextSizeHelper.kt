package app.view.text

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import common.ui.text.zoom.TextZoomPrefs

/**
 * Keeps a text view's size at its base size times the reader's text zoom (TextZoomPrefs, 100 = normal):
 * the base size is [textSize] in [unit]; [scale] is the zoom taken when the view is attached.
 */
class TextSizeHelper(
    @JvmField val textView: TextView,
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) {
    @JvmField
    var textSize: Float = textView.textSize

    @JvmField
    var unit: Int = TypedValue.COMPLEX_UNIT_PX

    @JvmField
    var scale: Float = zoom()

    fun attach() {
        scale = zoom()
        apply()
    }

    fun detach() {}

    fun setBaseTextSize(baseSize: Float) {
        textSize = baseSize
        apply()
    }

    private fun apply() {
        textView.setTextSize(unit, scale * textSize)
    }

    private fun zoom(): Float = TextZoomPrefs.getInstance().fontScale / 100f
}
