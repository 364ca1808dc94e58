package extensions.view.text.color

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Sets the text colour from a colour resource. */
fun TextView.supportSetTextColor(@ColorRes color: Int) {
    setTextColor(ContextCompat.getColor(context, color))
}
