/*
 * Inflates a toolbar layout into this ConstraintLayout and fills its title, subtitle and container
 * background from XML attributes read once in the constructor. Style value 1 switches the title,
 * subtitle and back view to another text color and puts a drawable on the back view's start side.
 * Callers attach click handling afterwards through the two listener setters, which only forward to
 * the bound views.
 */
package com.mc.cpyr.running.common.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.running.common.core.ui.Styleable
import app.running.common.core.ui.databinding.FingerprintBinding
import androidx.databinding.DataBindingUtil as Bindings
import extensions.view.text.color.supportSetTextColor
import com.xandroidmw.zxctsoptic.R

class TextToolbar(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {
    private lateinit var background: Drawable
    private lateinit var title: String
    private lateinit var subtitle: String
    private var style: Int = 0

    private lateinit var binding: FingerprintBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Attaching to this layout makes it the parent of the inflated views, so the binding
        // exists before any view is touched below.
        binding = Bindings.inflate(inflater, R.layout.pmj, this, true)
        val arr = context.obtainStyledAttributes(attrs, Styleable.TextToolbar)
        // Missing attributes fall back to a white background and empty strings, so title and
        // subtitle are never null when set.
        background = arr.getDrawable(0) ?: ColorDrawable(Color.WHITE)
        title = arr.getString(3)?:""
        subtitle = arr.getString(1)?:""
        style = arr.getInt(2, 0)

        binding.titleView.text = title
        binding.subtitleView.text = subtitle
        binding.container.background = background
        // 样式1：切换文字颜色和返回图标
        if (style == 1) {
            binding.titleView.supportSetTextColor(R.color.une)
            binding.subtitleView.supportSetTextColor(R.color.une)
            binding.backView.supportSetTextColor(R.color.une)
            val drawable = ContextCompat.getDrawable(context, R.drawable.hya)
            // setCompoundDrawables uses the drawable's own bounds, so without setting them to its
            // minimum size the icon would have empty bounds.
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.backView.setCompoundDrawables(drawable, null, null, null)
        }
        // Recycled only after every attribute has been read, since arr must not be used
        // afterwards.
        arr.recycle()
    }


    fun setBackClickListener(listener: OnClickListener) {
        binding.backView.setOnClickListener(listener)
    }

    fun setMenuClickListener(listener: OnClickListener) {
        // The subtitle view doubles as the menu action, so taps on the subtitle text reach this
        // listener.
        binding.subtitleView.setOnClickListener(listener)
    }
}
