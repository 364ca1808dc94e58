/*
 * A clickable span that runs its action when tapped. It draws its text underlined, in the theme's
 * primary color resolved from the application context.
 */
package app.ad.model2

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.base.AppComponentHolder
import app.base.ui.theme.AttrResolver
import com.qq.e.R

class LinkSpan(val action: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        (widget as? TextView)?.highlightColor = Color.TRANSPARENT
        action.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        AppComponentHolder.baseAppComponent.application.apply {
            // The attribute is resolved twice; a result of zero means the theme does not set it.
            ds.color =
                if (AttrResolver.resolveAttr(this, R.attr.colorPrimary) != 0) ContextCompat.getColor(this, AttrResolver.resolveAttr(this, R.attr.colorPrimary)) else {
                    Color.parseColor("")
                }
        }
        ds.isUnderlineText = true
    }
}
