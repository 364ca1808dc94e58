/*
 * Shows a red packet award dialog. onActivityCreated copies amount, money and maxMoney from the
 * arguments into fields, fills the amount, threshold and button texts, and passes money and
 * maxMoney to the progress layout. The cash text is tweened toward money by an animator bound to
 * the view lifecycle. onStop cancels and clears the progress layout's own animator. The open
 * button and close view get click listeners that are given this dialog.
 */
package com.mc.cpyr.lib_common.dialog.vest

import app.animation.tween.ValueAnimatorTween
import app.award.model.impl.GaugeController
import app.common.lib.core.databinding.RedPacketDialogBinding
import app.ad.dialog2.BaseBindingDialogFragment
import dialog.ui.listener.RedPacketCloseListener
import dialog.ui.listener.RedPacketDismissListener
import dialog.ui.listener.RedPacketObserverAction
import app.common.lib.core.effect.animate
import app.ui.base.AppComponentHolder
import app.framework.base.di.core.holder.ScreenInfo
import app.crypto.base64.Base64Decryptor
import app.security.text.codec.DecryptingBuilder
import ext.ui.util.dimen.computeOffset
import app.strings.lookup.codes.decoder.StringDecoder

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * Registered under this path, so the router can create the dialog by path.
 */
@Route(path = "/libcommon/cornucopia/fm/red_packet_award/dialog")
class RedPacketDialog : BaseBindingDialogFragment<RedPacketDialogBinding>() {

    /**
     * 红包金额
     */
    var amount = 0F
    /**
     * 进度上限
     */
    var maxMoney = 0
    /**
     * 当前金额
     */
    var money = 0F

    override fun getDialogBackground(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    /**
     * Screen height minus an offset computed from the display metrics for 74, which leaves that
     * much of the screen uncovered.
     */
    override fun getDialogHeight(): Int {
        return ScreenInfo.getHeight() - AppComponentHolder.baseAppComponent.displayMetrics().computeOffset(74)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without arguments all three fields stay 0, so the amount check below takes the
        // fixed-text branch.
        arguments?.let {
            amount = it.getFloat(Base64Decryptor.decrypt(byteArrayOf(), 82))
            money = it.getFloat(Base64Decryptor.decrypt(byteArrayOf(), 164))
            maxMoney = it.getInt(StringDecoder.decode(byteArrayOf(), 130))
        }
        // An exact float comparison with DEFAULT_VALUE: only an amount of exactly 0 shows the
        // fixed decoded text.
        if (amount == DEFAULT_VALUE.toFloat()) {
            binding.amountText.text = StringDecoder.decode(byteArrayOf(), 141)
        } else {
            val formattedAmount = GaugeController.getInstance().format(amount)
            // 格式化用户剩余的红包信息
            val json = Base64Decryptor.decrypt(byteArrayOf(), 97) + formattedAmount
            val color = Color.parseColor(Base64Decryptor.decrypt(byteArrayOf(), 74))
            val str = SpannableString(json)
            // 高亮金额
            if (color != 0) {
                // indexOf finds the first match, so if the prefix already contains the same text,
                // that earlier spot is styled. For example, a 4-character prefix and the amount
                // "1.5" give spans from 4 to 7.
                val start = json.indexOf(formattedAmount)
                if (start >= 0) {
                    // The size is 15 in dip units because the second argument is true. The
                    // exclusive flags keep text inserted at either edge unstyled.
                    str.setSpan(AbsoluteSizeSpan(15, true), start, formattedAmount.length + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    str.setSpan(BackgroundColorSpan(color), start, formattedAmount.length + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            binding.amountText.text = str
        }
        animateMoney()
        // The builder starts as 满 plus maxMoney (for example 满100) and is passed to
        // appendDecrypted, whose result becomes the threshold text.
        val text = DecryptingBuilder.appendDecrypted(byteArrayOf(), 182, StringBuilder().append('满').append(maxMoney))
        binding.thresholdText.text = text
        binding.openButton.text = Base64Decryptor.decrypt(byteArrayOf(), 37)
        binding.openButton.setOnClickListener(RedPacketCloseListener(this))
        binding.closeView.setOnClickListener(RedPacketDismissListener(this))

        binding.openButton.animate(this)
        binding.progressLayout.mMoney = money
        binding.progressLayout.mMax = maxMoney
    }

    private fun animateMoney() {
        // Tied to viewLifecycleOwner, so the tween follows the dialog's view lifecycle. It runs on
        // cashText with 1000, 66.01f and money.
        ValueAnimatorTween(viewLifecycleOwner, RedPacketObserverAction(this))
            .start(binding.cashText, 1000, 66.01f, money)
    }

    override fun onStop() {
        super.onStop()
        val progressLayout = binding.progressLayout
        // The animator is cancelled and then nulled, so the stopped dialog keeps no running or
        // stale progress animator.
        progressLayout.animator?.cancel()
        progressLayout.animator = null
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RedPacketDialogBinding {
        return RedPacketDialogBinding.inflate(inflater, container, false)
    }

    override fun onViewsBound() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Compared as 0F against amount, which is also amount's value when no arguments are given.
         */
        const val DEFAULT_VALUE = 0

        init {
            // 解码结果未被使用
            Base64Decryptor.decrypt(byteArrayOf(), 113)
            StringDecoder.decode(byteArrayOf(), 91)
            Base64Decryptor.decrypt(byteArrayOf(), 145)
            StringDecoder.decode(byteArrayOf(), 253)
        }
    }
}
