/*
 * Shows a cash progress bar whose state lives in observable fields read by a data-binding layout.
 * Setting mMoney updates the progress value and replays a one-second count-up through
 * CashProgressUpdater. Setting mMax rebuilds the remaining-amount label from mMax minus mMoney,
 * and also sets the max-progress field. Because the label uses the current mMoney, set mMoney
 * before mMax.
 */
package com.mc.cpyr.lib_common.widgets

import app.crypto.base64.Base64Decryptor
import app.crypto.builder.BuilderStringDecoder
import core.module.common.ui.StyleableAttrs
import app.award.model.impl.GaugeController
import core.module.common.ui.databinding.CashProgressViews
import app.reward.widget.CashProgressUpdater

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout

import androidx.databinding.ObservableField

import com.xandroidmw.zxctsoptic.R

import androidx.databinding.DataBindingUtil as Bindings

class CashProgressLayout(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs, 0) {

    lateinit var binding: CashProgressViews
    var mMoney: Float = 0f
        set(value) {
            field = value
            // Truncates toward zero: 12.7 gives progress 12 and an animation from 0 to 12.
            mProgress.set(mMoney.toInt())
            val max = mMoney.toInt()
            // Ends any running count-up before a new one replaces it, so only one animator drives
            // the listener.
            animator?.end()
            // When mMoney truncates to zero or less, no animation starts and progress keeps the
            // value set above.
            if (max > 0) {
                animator = ValueAnimator.ofInt(0, max)
                animator?.apply {
                    duration = 1000
                    interpolator = DecelerateInterpolator()
                    repeatCount = 0
                    addUpdateListener(CashProgressUpdater(this@CashProgressLayout))
                    start()
                }
            }
        }
    private var animator: ValueAnimator? = null

    var mProgress: ObservableField<Int> = ObservableField(0)
    var sMAX: ObservableField<String> = ObservableField()
    var mMaxProgress: ObservableField<Int> = ObservableField(0)
    var mMax = 100
        set(value) {
            val text = GaugeController.getInstance().format(value - mMoney)
            val builder = StringBuilder()
            BuilderStringDecoder.appendDecoded(byteArrayOf(), 131, builder, text)
            sMAX.set(builder.append(Base64Decryptor.decrypt(byteArrayOf(), 0)).toString())
            // Example: mMax = 100 gives mMaxProgress 70.
            mMaxProgress.set(value - 30)
        }

    var mMode: ObservableField<Int> = ObservableField(0)

    init {
        binding = Bindings.inflate(LayoutInflater.from(context), R.layout.upt, this, true) as CashProgressViews
        // Hands this view to the binding as its view variable.
        binding.setView(this)
        var ta: TypedArray? = null
        try {
            ta = context.obtainStyledAttributes(attrs, StyleableAttrs.CashProgressLayout)
            // Mode comes from attribute index 0, default 0. Any failure is printed and mode stays
            // 0, while finally still recycles the array.
            mMode.set(ta.getInt(0, 0))
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            ta?.recycle()
        }
    }

    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    companion object {
        init {
            Base64Decryptor.decrypt(byteArrayOf(), 228)
        }
    }
}
