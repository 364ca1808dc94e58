/*
 * A toolbar view that inflates its bound layout into itself, reads a background and a mode from
 * its XML attributes, and shows or hides the wallet and back buttons from that mode. Clicks on
 * those two views go to an optional listener. Before one is set, clicks do nothing. Balance
 * updates pass straight to the wallet view.
 */
package com.mc.cpyr.running.common.widgets

import com.running.common.module.ui.databinding.CommonToolbarBinding
import androidx.databinding.DataBindingUtil as BindingInflater

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.xandroidmw.zxctsoptic.R

class CommonToolbar(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    private lateinit var binding: CommonToolbarBinding

    var toolbarBackground: Drawable

    // 0 hides the wallet view, 2 hides the back button
    var mode: Int = 0

    private var toolbarListener: ToolbarListener? = null

    init {
        val inflater = LayoutInflater.from(this.context)
        binding = BindingInflater.inflate(inflater, R.layout.xa2, this, true)
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.CommonToolbar)
        // A missing drawable at attribute index 0 falls back to plain white.
        toolbarBackground = attributes.getDrawable(0) ?: ColorDrawable(Color.WHITE)
        // The mode defaults to 0 when the attribute is absent, and any other value, such as 1,
        // leaves both views visible.
        mode = attributes.getInt(1, 0)
        binding.walletView.visibility = if (mode == 0) View.GONE else View.VISIBLE
        binding.backButton.visibility = if (mode == 2) View.GONE else View.VISIBLE
        binding.container.background = toolbarBackground
        // The attributes must be recycled only after every value above has been read.
        attributes.recycle()
        // The listener is read at click time, so one set after construction still gets these
        // clicks.
        binding.backButton.setOnClickListener { toolbarListener?.onBackClick() }
        binding.walletView.setOnClickListener { toolbarListener?.onWalletClick() }
    }

    fun getWalletView(): UserWalletView = binding.walletView

    /**
     * Only one listener is held, and each call replaces the previous one.
     */
    fun setToolbarListener(listener: ToolbarListener) {
        toolbarListener = listener
    }

    fun setWalletBalance(totalGold: Int) {
        binding.walletView.setUserGold(totalGold)
    }

    interface ToolbarListener {

        fun onBackClick()

        fun onWalletClick()

    }
}
