/*
 * Styles a span as a tappable, non-underlined link and runs the supplied callback on tap.
 */
package app.reward.dialog

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

class ClickableLinkSpan(private val onClick: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        if (widget is TextView) {
            // Clearing the highlight hides the tap flash that the TextView would otherwise draw
            // over the span.
            widget.highlightColor = Color.TRANSPARENT
        }
        onClick.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = Color.parseColor("")
        ds.isUnderlineText = false
    }
}
