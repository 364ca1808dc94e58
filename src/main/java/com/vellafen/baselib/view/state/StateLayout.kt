package com.vellafen.baselib.view.state

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A page's state frame: its first child is the content; [showLoading] hides it behind a progress view,
 * [showState] shows the given view again; [setStatus] shows a message. A click on the loading view asks [onRetry].
 */
class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var onRetry: ((View, StateStatus) -> Unit)? = null

    var state: StateStatus = StateStatus.DEFAULT
        private set

    val contentView: View?
        get() = getChildAt(0)

    private val loadingView by lazy {
        ProgressBar(context).also {
            addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            it.setOnClickListener { view -> onRetry?.invoke(view, state) }
        }
    }

    fun showLoading() {
        state = StateStatus.LOADING
        contentView?.visibility = View.INVISIBLE
        loadingView.visibility = View.VISIBLE
    }

    fun showState(view: View?, status: StateStatus?) {
        state = status ?: StateStatus.DEFAULT
        loadingView.visibility = View.GONE
        messageView?.visibility = View.GONE
        view?.visibility = View.VISIBLE
    }

    private var messageView: TextView? = null

    /** Shows [message] in place of the content (no conversation, a failed load); a click on it asks [onRetry]. */
    fun setStatus(message: String) {
        state = StateStatus.MESSAGE
        contentView?.visibility = View.INVISIBLE
        loadingView.visibility = View.GONE
        val view = messageView ?: TextView(context).also {
            addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            it.setOnClickListener { view -> onRetry?.invoke(view, state) }
            messageView = it
        }
        view.text = message
        view.visibility = View.VISIBLE
    }

    fun showError(message: String) = setStatus(message)
}
