/*
 * A swipe-to-refresh container that inflates an empty-state view and an error-state view from
 * styled attributes and keeps them hidden whenever the refreshing flag changes. Both state views
 * share one click listener that routes taps to the empty or error reload callback. When the two
 * views are children, they are measured and placed in a second pass after the base measure and
 * layout. Restoring instance state keeps the refreshing flag that was current before the restore.
 */
package com.tz.gg.pipe.view.loadingstate

import android.content.Context
import android.content.res.Resources
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.xandroidmw.zxctsoptic.R
import lib.ktx.view.ext.gone
import lib.res.attrs.styleable.StateLayoutStyleable
import loading.reload.listener.OnReloadingListener
import support.widget.refresh.BaseSwipeRefreshLayout

/**
 * 自定义SwipeRefreshLayout
 */
class SwipeRefreshLoadingStateLayout : BaseSwipeRefreshLayout {
    var emptyView: StateViews
    var errorView: StateViews
    /**
     * True only while onRestoreInstanceState runs, so that setRefreshing skips hiding the state
     * views during the restore.
     */
    private var restoring: Boolean = false

    /**
     * 重试监听
     */
    var onReloadingListener: OnReloadingListener? = null

    /**
     * 重新加载点击监听
     */
    private val reloadClickListener =
        OnClickListener { v ->
            if (v == emptyView.view) {
                // The tapped view's identity picks the callback, and a tap on any other view does
                // nothing.
                onReloadingListener?.onEmptyReload()
            } else if (v == errorView.view) {
                onReloadingListener?.onErrorReload()
            }
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Indexes 0 to 5 are positions in StateLayoutStyleable.attrs: empty image, empty layout,
        // empty text, error image, error layout, error text.
        val ta = context.obtainStyledAttributes(
            attrs, StateLayoutStyleable.attrs, R.attr.loadingStateLayoutStyle, 0
        )
        // empty view layout
        val emptyLayoutId = ta.getResourceId(
            1, R.layout.loading_state_view
        )
        // error view layout
        val errorLayoutId = ta.getResourceId(
            4, R.layout.loading_state_view
        )
        val inflater = LayoutInflater.from(context)
        // Passing this as the root with attachToRoot false makes the inflater build the root's
        // params through generateLayoutParams(attrs), so they are StateLayoutParams, as onLayout's
        // cast requires, without adding the view here.
        val emptyView = inflater.inflate(emptyLayoutId, this, false)
        this.emptyView = StateViews(emptyView)
        val errorView = inflater.inflate(errorLayoutId, this, false)
        this.errorView = StateViews(errorView)
        this.emptyView.view.setOnClickListener(reloadClickListener)
        this.errorView.view.setOnClickListener(reloadClickListener)
        // empty image
        var imageId = ta.getResourceId(
            0,
            Resources.ID_NULL
        )
        // Only a given attribute overrides the layout's own image or text, and a layout without
        // android.R.id.icon leaves imageView null, so the call is skipped.
        if (imageId != Resources.ID_NULL) {
            this.emptyView.imageView?.setImageResource(imageId)
        }
        // empty text
        val emptyText = ta.getText(
            2
        )
        if (!emptyText.isNullOrEmpty()) {
            this.emptyView.textView?.text = emptyText
        }
        // error image
        imageId = ta.getResourceId(
            3,
            Resources.ID_NULL
        )
        if (imageId != Resources.ID_NULL) {
            this.errorView.imageView?.setImageResource(imageId)
        }
        // error text
        val errorText = ta.getText(
            5
        )
        if (!errorText.isNullOrEmpty()) {
            this.errorView.textView?.text = errorText
        }
        // Recycled only after all six attributes have been read.
        ta.recycle()
        // Takes this layout out of its parent's automatic save and restore dispatch.
        isSaveEnabled = false
        isSaveFromParentEnabled = false
        // Both state views start hidden.
        updateStateViews()
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        // Anything else is rebuilt through StateLayoutParams(p) in generateLayoutParams.
        return p != null && p is StateLayoutParams
    }

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        return StateLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams {
        return StateLayoutParams(context, attrs)
    }

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
        return if (!checkLayoutParams(p)) StateLayoutParams(p) else p
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        val width = measuredWidth
        val height = measuredHeight

        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            // Other children keep the positions the base layout gave them.
            if (child == emptyView.view || child == errorView.view) {
                val params = child.layoutParams as StateLayoutParams
                val childWidth = child.measuredWidth
                val childHeight = child.measuredHeight
                var childLeftOffset = 0
                // Centres horizontally; for example, width 1080 and child 600 give offset 240,
                // while a child as wide as or wider than the layout gets offset 0.
                val diff = width - childWidth
                if (diff > 0) {
                    childLeftOffset = diff / 2
                }
                child.layout(
                    childLeftOffset + params.leftMargin,
                    paddingTop + params.topMargin,  // top
                    childLeftOffset + params.leftMargin + childWidth,
                    paddingTop + params.topMargin + childHeight
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child == emptyView.view || child == errorView.view) {
                val params = child.layoutParams
                // MATCH_PARENT fills the padded size exactly, and any other width or height is
                // capped at it; for example, 1080 wide with 16 padding on each side gives 1048.
                val widthMode = if (params.width == ViewGroup.LayoutParams.MATCH_PARENT)
                    View.MeasureSpec.EXACTLY else View.MeasureSpec.AT_MOST
                val heightMode = if (params.height == ViewGroup.LayoutParams.MATCH_PARENT)
                    View.MeasureSpec.EXACTLY else View.MeasureSpec.AT_MOST
                child.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        measuredWidth - paddingLeft - paddingRight,
                        widthMode
                    ),
                    View.MeasureSpec.makeMeasureSpec(
                        measuredHeight - paddingTop - paddingBottom,
                        heightMode
                    )
                )
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // keep the current refreshing state across the restore
        restoring = true
        // Read before super restores the base state, so the current flag wins over the saved one.
        val refreshing = this.mRefreshing
        super.onRestoreInstanceState(state)
        setRefreshing(refreshing)
        restoring = false
    }

    private fun updateStateViews() {
        emptyView.view.gone()
        errorView.view.gone()
    }

    override fun setRefreshing(refreshing: Boolean) {
        super.setRefreshing(refreshing)
        // Every refresh change hides both state views, except during a restore.
        if (!restoring) {
            updateStateViews()
        }
    }

    class StateViews(public val view: View) {
        public var textView: TextView? = null
        public var imageView: ImageView? = null

        init {
            // Nullable because the inflated layout may lack android.R.id.text1 or
            // android.R.id.icon.
            textView = view.findViewById(android.R.id.text1)
            imageView = view.findViewById(android.R.id.icon)
        }
    }

    /**
     * LayoutParams
     */
    class StateLayoutParams : ViewGroup.MarginLayoutParams {
        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

        constructor(width: Int, height: Int) : super(width, height)

        /**
         * Used by generateLayoutParams to convert params that are not StateLayoutParams.
         */
        constructor(source: ViewGroup.LayoutParams?) : super(source)
    }
}
