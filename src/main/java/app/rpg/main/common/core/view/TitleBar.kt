/*
 * Builds its three children in code during construction, so the bar needs no layout file. Callers
 * set it up afterwards through the setters, which change visibility and attach click handlers.
 */
package app.rpg.main.common.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/** The rpg pages' title bar: a back control, the title and an action on the right. */
class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    val backView = TextView(context).apply { text = "<"; visibility = View.GONE }
    val titleView = TextView(context)
    val actionView = TextView(context).apply { text = "×"; visibility = View.GONE }

    init {
        addView(backView)
        // Zero width with weight 1 makes the title take all the space left between the back and
        // action controls, which keep their natural width.
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(actionView)
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun setBackButton(show: Boolean, onClick: () -> Unit) {
        backView.visibility = if (show) View.VISIBLE else View.GONE
        // Each call replaces the earlier listener, and the listener is attached even when show is
        // false.
        backView.setOnClickListener { onClick() }
    }

    fun setRightAction(show: Boolean, onClick: () -> Unit) {
        actionView.visibility = if (show) View.VISIBLE else View.GONE
        actionView.setOnClickListener { onClick() }
    }
}
