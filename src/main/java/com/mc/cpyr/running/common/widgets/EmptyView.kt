/*
 * A two-state empty-placeholder panel. It shows either a loading indicator or a content group with
 * tip text, an icon and a button. The constructor reads the tip, the icon and the starting loading
 * state from XML attributes and applies them once. Afterwards setLoadingVisible, setTips and
 * setIcon change the same bound views. Button clicks go to a forwarder that is given this view,
 * and btnClickListener holds whatever setBtnClickListener stored.
 */
package com.mc.cpyr.running.common.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.getDrawableOrThrow
import androidx.databinding.DataBindingUtil as Bindings
import com.xandroidmw.zxctsoptic.R
import com.xandroidmw.zxctsoptic.R.styleable as Styleables
import app.ui.binding2.EmptyStateBaseBinding
import app.wallet.ui.listeners.EmptyViewClickForwarder
import com.bumptech.glide.Glide as ImageLoaders

class EmptyView : ConstraintLayout {
    /**
     * Assigned first in the constructor, because the attribute handling and every setter reach
     * their views through it.
     */
    private var binding: EmptyStateBaseBinding
    private var tips: String = ""
    private var icon: Drawable? = null
    private var loading = false
    internal var btnClickListener: OnClickListener? = null

    constructor(context: Context, attrs: AttributeSet?):super(context, attrs, 0) {
        // attachToRoot is true, so the inflated views become children of this ConstraintLayout
        // itself.
        binding = Bindings.inflate(LayoutInflater.from(context), R.layout.g8q, this, true) as EmptyStateBaseBinding
        binding.emptyButton.setOnClickListener(EmptyViewClickForwarder(this))

        context.obtainStyledAttributes(
            attrs,
            Styleables.EmptyView
        ).apply {
            // Attribute indices: 1 = tip text, 2 = icon, 0 = start in loading state
            tips = getString(1) ?: context.getString(R.string.o8m)
            // getDrawableOrThrow throws when the icon attribute is absent or unresolvable. The
            // catch turns that into null, so no image load is started below.
            icon = try {
                getDrawableOrThrow(2)
            } catch (e: Exception) {
                null
            }
            loading = getBoolean(0, false)
            // Must come after the last read from the typed array.
            recycle()
        }
        if (icon != null) {
            ImageLoaders.with(binding.emptyImage)
                .asDrawable()
                .load(icon)
                .into(binding.emptyImage)
        }
        // The two visibilities always flip together, so exactly one of progress and content is
        // shown.
        binding.loadingProgress.visibility = if (loading) View.VISIBLE else View.GONE
        binding.contentGroup.visibility = if (loading) View.GONE else View.VISIBLE
        setTips(tips)
    }

    fun setBtnClickListener(listener: OnClickListener) {
        btnClickListener = listener
    }

    fun setIcon(iconRes: Int) {
        binding.emptyImage.setImageResource(iconRes)
    }

    fun setLoadingVisible(show: Boolean) {
        binding.loadingProgress.visibility = if (show) View.VISIBLE else View.GONE
        binding.contentGroup.visibility = if (show) View.GONE else View.VISIBLE
    }
    fun setTips(value: String) {
        binding.emptyContentText.text = value
    }
}
