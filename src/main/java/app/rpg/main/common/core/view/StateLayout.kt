package app.rpg.main.common.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/**
 * A frame that shows its content, a loading state or an error with a retry: [first] shows the loading
 * state and asks [retry] for the first load; tapping the error asks it again.
 */
class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** Called with this layout and the number of the try (0 for the first load). */
    var retry: ((StateLayout, Int) -> Unit)? = null

    private var tries = 0

    val errorView = TextView(context).apply {
        gravity = Gravity.CENTER
        visibility = View.GONE
        setOnClickListener { showLoading(); retry?.invoke(this@StateLayout, ++tries) }
    }

    var loading = false
        private set

    override fun onFinishInflate() {
        super.onFinishInflate()
        addView(errorView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun first() {
        showLoading()
        retry?.invoke(this, 0)
    }

    fun showLoading() {
        loading = true
        setContent(View.INVISIBLE)
        errorView.visibility = View.GONE
    }

    fun showContent() {
        loading = false
        setContent(View.VISIBLE)
        errorView.visibility = View.GONE
    }

    fun showError(message: Any?) {
        loading = false
        setContent(View.GONE)
        errorView.text = message?.toString().orEmpty()
        errorView.visibility = View.VISIBLE
    }

    private fun setContent(visibility: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).takeIf { it !== errorView }?.visibility = visibility
        }
    }
}
