/*
 * Text marquee built on ViewFlipper. The constructor turns styled attributes into text size,
 * color, font, gravity, flip interval and an in/out animation pair. createItemView applies those
 * values to a TextView for each message, reusing a child from a three-slot cycle when one exists.
 * Each item view is tagged with an index that the position property reads back, so click callbacks
 * report the index of the displayed child.
 */
package com.mc.cpyr.lib_common.widgets.marqueeview

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.content.res.ResourcesCompat
import com.xandroidmw.zxctsoptic.R

class MarqueeView<T>: ViewFlipper {

    companion object{
        private const val initialIndex = 0;
    }

    private var itemPosition = 0;

    var autoPlay = false

    var onItemClickListener: OnItemClickListener? = null

    private var flipInterval = 3000
    private var animationDuration = 1000
    private var textSize = 14
    private var textColor = 0xFF000000.toInt()
    private var gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
    private var inAnimation = R.anim.jjq
    private var outAnimation = R.anim.ysn

    var messages: List<T> = ArrayList()

    var autoScroll = false
    var singleLine = false
    var typeface: Typeface? = null
    var animationStyle = 0

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MarqueeView, 0, 0)
        flipInterval = typedArray.getInteger(4, flipInterval)
        autoScroll = typedArray.hasValue(0)
        animationDuration =
            typedArray.getInteger(0, animationDuration)
        singleLine = typedArray.getBoolean(5, false)

        // The attribute arrives in pixels; dividing by density converts it to the unit the
        // TextView setter expects, e.g. 42px at density 3 gives 14.
        if (typedArray.hasValue(7)) {
            textSize = typedArray.getDimension(7, textSize.toFloat()).toInt()
            textSize = (textSize / context.resources.displayMetrics.density).toInt()
        }

        textColor = typedArray.getColor(6, textColor)
        val fontRes = typedArray.getResourceId(2, 0)
        if (fontRes != 0) {
            typeface = ResourcesCompat.getFont(context, fontRes)
        }

        // Values 0, 1 and 2 choose left, centered or right alignment; any other value keeps the
        // default left, vertically centered gravity.
        when (typedArray.getInt(3, 0)) {
            0 -> gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            1 -> gravity = Gravity.CENTER
            2 -> gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        }

        if (typedArray.hasValue(1)) {
            animationStyle =
                typedArray.getInt(1, animationStyle)
            // Styles other than 0 through 3 keep the default pair from the field initializers.
            when (animationStyle) {
                0 -> {
                    inAnimation = R.anim.jjq
                    outAnimation = R.anim.ysn
                }

                1 -> {
                    inAnimation = R.anim.elm
                    outAnimation = R.anim.ykk
                }

                2 -> {
                    inAnimation = R.anim.ew1
                    outAnimation = R.anim.i4c
                }

                3 -> {
                    inAnimation = R.anim.q2c
                    outAnimation = R.anim.ubd
                }
            }
        } else {
            inAnimation = R.anim.jjq
            outAnimation = R.anim.ysn
        }

        typedArray.recycle()
        setFlipInterval(flipInterval)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, textView: TextView)
    }

    val position: Int
        get() {
            // Throws if no child is displayed or its tag is not an Int, so shown items must come
            // from createItemView.
            return currentView.tag as Int
        }

    fun createItemView(item: T): TextView {
        // Takes the child after the displayed one, e.g. displayedChild 2 gives index 0; a missing
        // child yields null and a new view is built, which this method does not add to the
        // flipper.
        var childView = getChildAt((displayedChild + 1) % 3) as TextView?

        if (childView == null) {
            childView = TextView(context).apply {
                gravity = Gravity.CENTER_VERTICAL or this@MarqueeView.gravity
                setTextColor(textColor)
                textSize = this@MarqueeView.textSize.toFloat()
                includeFontPadding = true
                isSingleLine = singleLine

                if (singleLine) {
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                }

                this@MarqueeView.typeface?.let { setTypeface(it) }

                setOnClickListener {
                    // position reads the displayed child's tag, so the index reported is that of
                    // the visible item.
                    onItemClickListener?.onItemClick(position, it as TextView)
                }
            }
        }

        // MarqueeItem supplies its text property; any other type shows empty text.
        childView.text = when (item) {
            is CharSequence -> item
            is MarqueeItem -> item.text
            else -> ""
        }

        childView.tag = itemPosition

        return childView
    }
}
