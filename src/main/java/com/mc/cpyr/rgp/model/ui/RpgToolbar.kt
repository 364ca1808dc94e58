/*
 * A custom toolbar view that inflates its layout into itself through data binding when it is
 * built. It exposes that binding for a title, a red number text and an action button. The button's
 * visibility and click listener are set together.
 */
package com.mc.cpyr.rgp.model.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.crypto.base64.Base64Decryptor
import app.model.view.databinding.layout.toolbar.RgpLayoutToolbarBinding
import com.xandroidmw.zxctsoptic.R

class RpgToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {
    val binding: RgpLayoutToolbarBinding

    val redNumTextView: TextView get() = binding.redNumText

    init {
        val inflater = context.getSystemService(Base64Decryptor.decrypt(byteArrayOf(), 219)) as LayoutInflater
        // attachToRoot is true, so the inflated layout becomes this FrameLayout's child. The
        // binding is only valid once init has run.
        binding = DataBindingUtil.inflate(inflater, R.layout.h7n, this, true)
    }

    fun setTitle(title: String) {
        binding.titleText.text = title
    }

    fun setActionButton(show: Boolean, listener: OnClickListener) {
        with(binding) {
            if (show) {
                actionButton.visibility = View.VISIBLE
            } else {
                actionButton.visibility = View.GONE
            }
            actionButton.setOnClickListener(listener)
        }
    }
}
