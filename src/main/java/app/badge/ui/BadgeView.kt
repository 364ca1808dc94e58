/*
 * A tab item view that shows an icon, a label and either a number badge or a marker dot. The
 * setters store each value in a field and only touch the views once the binding exists.
 * onAttachedToWindow inflates the layout anew on each attach and replays the stored icon, label,
 * selection and badge, so values set before attaching still appear. The two badge kinds exclude
 * each other, because each setBadge hides the other kind's view.
 */
package app.badge.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.ui.tabs.style.TabTheme
import app.binding2.AbstractItemDetailBinding
import com.xandroidmw.zxctsoptic.R
import androidx.databinding.DataBindingUtil

class BadgeView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, null, defStyleAttr),
    BadgeSetter {

    var mBadgeShow: Boolean = false
    var mBadgeNumber: Int = 0
    var mResId: Int = 0
    var mName: CharSequence = ""

    private lateinit var binding: AbstractItemDetailBinding

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Clears the previous inflation so that a repeated attach does not stack a second copy of
        // the layout.
        removeAllViews()
        val b = DataBindingUtil.inflate<AbstractItemDetailBinding>(
            LayoutInflater.from(context),
            R.layout.xx5,
            this,
            true

        )
        this.binding = b

        // A negative size keeps the layout's own text size.
        if (TabTheme.textSize >= 0) {
            b.detailText.setTextSize(TabTheme.textSize)
        }

        // Zero is treated as no colour resource, so the layout's text colour stays.
        if (TabTheme.tabColor != 0) {
            val colorSelectedList = ContextCompat.getColorStateList(
                context, TabTheme.tabColor
            )
            b.detailText.setTextColor(colorSelectedList)
        }

        b.detailText.setTypeface(Typeface.DEFAULT)
        b.iconImage.setImageResource(mResId)
        b.detailText.setText(mName)

        // Copies this view's selected state onto the fresh root so that a selection made before
        // attaching shows.
        b.root.isSelected = isSelected

        // The marker wins when both were set: with mBadgeShow true and mBadgeNumber 5, only the
        // dot shows.
        if (mBadgeShow) setBadge(true) else setBadge(mBadgeNumber)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.unbind()
    }

    fun setImageResource(resId: Int) {
        mResId = resId
        if (!::binding.isInitialized) {
            return
        } else {
            binding.iconImage.setImageResource(resId)
        }
    }

    fun setText(text: CharSequence) {
        mName = text
        if (!::binding.isInitialized) {
            return
        } else {
            binding.detailText.setText(text)
        }
    }

    override fun setBadge(number: Int) {
        mBadgeNumber = number
        if (!::binding.isInitialized) {
            return
        } else {
            binding.markerView.visibility = View.GONE
            // Zero or negative counts hide the number: 3 shows "3", while 0 hides it.
            if (number > 0) {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.setText(number.toString())
            } else {
                binding.titleText.visibility = View.GONE
            }

        }
    }
    override fun setBadge(shown: Boolean) {
        mBadgeShow = shown
        if (!::binding.isInitialized) {
            return
        } else {
            binding.titleText.visibility = View.GONE
            if (shown) {
                binding.markerView.visibility = View.VISIBLE
            } else {
                binding.markerView.visibility = View.GONE
            }
        }
    }
}
