/*
 * A text view that delegates size handling to TextSizeHelper. The helper is attached only while
 * the view is in a window and outside layout-editor preview. The view also shows its text bold
 * while selected and regular otherwise.
 */
package app.news.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.view.text.TextSizeHelper

class AdaptiveTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Created during construction from the same attrs and style, so it exists before any attach or
     * size call.
     */
    @JvmField
    val textSizeHelper: TextSizeHelper = TextSizeHelper(this, context, attrs, defStyleAttr)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // In edit mode the helper is never attached, and the matching detach below is skipped as
        // well.
        if (!isInEditMode) {
            textSizeHelper.attach()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) {
            textSizeHelper.detach()
        }
    }

    fun setBaseTextSize(baseSize: Float) {
        textSizeHelper.setBaseTextSize(baseSize)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Bold is applied as a style on the current typeface; deselecting builds a NORMAL typeface
        // from the current one, clearing the bold.
        if (selected) {
            setTypeface(typeface, Typeface.BOLD)
        } else {
            setTypeface(Typeface.create(typeface, Typeface.NORMAL))
        }
    }
}
