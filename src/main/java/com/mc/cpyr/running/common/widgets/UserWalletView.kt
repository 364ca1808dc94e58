/*
 * Inflates a wallet layout, gives its container a rounded rectangle background from an XML color
 * string, and animates the gold count in goldView when setUserGold is called. Visibility is
 * decided once at construction from the privacy-consent check and not revisited later.
 */
package com.mc.cpyr.running.common.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.forjrking.drawable.Shape
import com.xandroidmw.zxctsoptic.R
import app.debug.AppInitializer
import app.running.common.core.ui.databinding.ScreenBinding
import app.crypto.base64.Base64Decryptor
import androidx.databinding.DataBindingUtil as Bindings
import app.running.common.core.ui.Styleable
import app.wallet.ui.listeners.WalletBalanceAnimatorListener
import com.github.forjrking.drawable.ShapeBuilder
import com.github.forjrking.drawable.dp

class UserWalletView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {
    private lateinit var backgroundColor: String
    val binding: ScreenBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = Bindings.inflate(inflater, R.layout.yam, this, true)
        // Shown only while hasPrivacyConsent() returns false, otherwise GONE.
        this.visibility = if (!AppInitializer.hasPrivacyConsent()) View.VISIBLE else View.GONE

        val arr = context.obtainStyledAttributes(attrs, Styleable.UserWalletView)
        backgroundColor = arr.getString(0) ?:Base64Decryptor.decodeBase64(byteArrayOf(), 1)
        binding.container.background = ShapeBuilder().apply {
            shape = Shape.RECTANGLE
            solidColor = backgroundColor
            // The 16 dp corner radius is converted to pixels by dp().
            cornerRadius = dp(16f)
        }.build()
        arr.recycle()
    }

    fun setUserGold(gold: Int) {
        // Counts from the number currently displayed, or from 0 if that text is not an integer;
        // for example, "120" with gold 200 animates 120 to 200 over one second.
        val value = binding.goldView.text.toString().toIntOrNull()
        val animator = ValueAnimator.ofInt(value ?: 0, gold)
        animator.duration = 1000L
        animator.addUpdateListener(WalletBalanceAnimatorListener(this))
        animator.start()
    }
}
