/*
 * A FrameLayout that, in display mode 4 with a known content size, measures its first child at
 * that fixed size and scales it with scaleX and scaleY to fit the available width. onMeasure
 * computes the scale and the height, and onLayout later reads that scale, so measuring must come
 * before layout. In every other case it behaves like a plain FrameLayout.
 */
package app.ad.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout

class AdScaleLayout(context: Context) : FrameLayout(context, null, 0) {

    var displayMode: Int = 0
    var contentWidth = 0
    var contentHeight = 0
    var scale = 1f

    // 仅在模式为 4 且内容尺寸有效时缩放内容
    val canScale
        get() = displayMode == 4 && contentWidth > 0 && contentHeight > 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (canScale) {
            getChildAt(0)?.let { child ->
                val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
                // Inner width divided by contentWidth; for example, width 1080 with no padding and
                // contentWidth 360 gives 3.0, and with contentHeight 200 the measured height is
                // 600.
                val scale = (width - paddingStart - paddingEnd).toFloat() / contentWidth
                val height = (contentHeight * scale).toInt() + paddingTop + paddingBottom

                this@AdScaleLayout.scale = scale
                setMeasuredDimension(width, height)

                // The child is measured at its unscaled size; its visible size comes only from
                // scaleX and scaleY.
                val childWidth = View.MeasureSpec.makeMeasureSpec(contentWidth, View.MeasureSpec.EXACTLY)
                val childHeight = View.MeasureSpec.makeMeasureSpec(contentHeight, View.MeasureSpec.EXACTLY)
                child.measure(childWidth, childHeight)
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (canScale) {
            getChildAt(0)?.let { child ->
                val realWidth = r - l - paddingStart - paddingEnd
                val realHeight = b - t - paddingTop - paddingBottom
                // View scaling pivots on the centre by default, so the unscaled box is centred in
                // the inner area. For content 360x200 in a 1080x600 area, the diffs are -360 and
                // -200, which places the child at 360,200 to 720,400; scale 3 then expands it to
                // fill the area.
                val diffWidth = (contentWidth - realWidth) / 2
                val diffHeight = (contentHeight - realHeight) / 2
                val left = -diffWidth + paddingStart
                val right = r - l + diffWidth - paddingEnd
                val top = -diffHeight + paddingTop
                val bottom = b - t + diffHeight - paddingBottom

                child.scaleX = scale
                child.scaleY = scale
                child.layout(left, top, right, bottom)
            }
        } else {
            super.onLayout(changed, l, t, r, b)
        }
    }
}
