/*
 * Wallet header card that inflates its binding into itself, paints its container as a 16dp rounded
 * rectangle in a color read from XML attributes, and animates gold changes starting from the value
 * currently shown.
 */
package com.mc.cpyr.lib_common.widgets.header

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.debug.AppInitializer
import com.github.forjrking.drawable.Shape
import com.mc.cpyr.lib_common.databinding.UserWalletBinding
import com.xandroidmw.zxctsoptic.R
import app.strings.lookup.codes.decoder.StringDecoder

class CommonUserWalletView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    private val binding: UserWalletBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.pbr,
        this,
        true
    )

    var backgroundColor: String

    init {
        this.visibility = if (AppInitializer.hasPrivacyConsent()) View.GONE else View.VISIBLE
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonUserWalletView)
        backgroundColor = typedArray.getString(0) ?: StringDecoder.decode(byteArrayOf(), 184)

        // The drawable reads backgroundColor only here, so assigning the property later does not
        // repaint the card.
        binding.container.background = com.github.forjrking.drawable.ShapeBuilder().apply {
            shape = Shape.RECTANGLE
            solidColor = backgroundColor // 动态设置背景颜色
            cornerRadius = com.github.forjrking.drawable.dp(16f) // 设置圆角
        }.build()
        typedArray.recycle()
    }

    fun setUserGold(gold: Float) {
        // Empty or non-numeric text counts as 0, so the animation starts from what is displayed,
        // e.g. "12.5" to 20 over 1000 ms, with each frame handed to WalletAmountUpdater for this
        // view.
        val currentGold = binding.goldText.text.toString().toFloatOrNull() ?: 0f
        ValueAnimator.ofFloat(currentGold, gold).apply {
            duration = 1000
            addUpdateListener(WalletAmountUpdater(this@CommonUserWalletView))
            start()
        }
    }
}
