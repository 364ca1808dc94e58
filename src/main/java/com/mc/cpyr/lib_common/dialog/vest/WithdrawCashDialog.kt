/*
 * Shows a withdrawal dialog that reads a gold balance and a target amount from its arguments, then
 * fills in an amount line with the amount highlighted, a tip line ending in the app's label, a
 * button caption chosen by comparing the two values, and a progress view. Setup is done in
 * onActivityCreated, after inflateBinding has supplied the binding. Every view access there casts
 * that binding to DialogWithdrawCashBinding. The button and close icon get listeners built around
 * this fragment.
 */
package com.mc.cpyr.lib_common.dialog.vest

import app.common.lib.ui.anim.startScaleAnimation
import app.common.lib.ui.databinding.DialogWithdrawCashBinding
import app.ad.dialog2.BaseBindingDialogFragment
import dialog.ui.listener.WithdrawCloseListener
import dialog.ui.listener.WithdrawCopyListener
import app.cache.expiry.SpanUtils
import app.ui.base.AppComponentHolder
import app.base.core.di.component.holder.ScreenUtils
import app.debug.EventDispatcher
import app.crypto.builder.BuilderStringDecoder
import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder
import util.core.common.display.DensityUtils

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * Registered under this route so it can be opened by path lookup, with a Bundle carrying the two
 * float values.
 */
@Route(path = "/cornucopia/fmt/withdraw")
class WithdrawCashDialog : BaseBindingDialogFragment() {

    companion object {
        const val ZERO = 0

        init {
            StringDecoder.decode(byteArrayOf(), 121)
            Base64Decryptor.decrypt(byteArrayOf(), 31)
            StringDecoder.decode(byteArrayOf(), 15)
        }
    }

    /**
     * The casts in onActivityCreated rely on this returning a DialogWithdrawCashBinding.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DialogWithdrawCashBinding.inflate(inflater, container, false)

    }

    // Dialog width: screen width minus a 74dp margin
    override fun getDialogWidth(): Int {
        // For example, if dp2px gives 222 on a 1080px-wide screen, the dialog is 858px wide.
        return ScreenUtils.getScreenWidth() - DensityUtils.dp2px(AppComponentHolder.baseAppComponent.getContext(), 74)
    }

    /**
     * Colour int 0 has zero alpha, so the window background is fully transparent.
     */
    override fun getBackgroundDrawable(): Drawable {
        return ColorDrawable(ZERO)
    }

    /**
     * Both stay 0f when no arguments are set, and Bundle.getFloat also returns 0f for a missing
     * key.
     */
    @JvmField
    var gold:Float=0f
    @JvmField
    var amount:Float=0f

    /**
     * Left empty, so nothing is observed here.
     */
    override fun initObserver() {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventDispatcher.onEvent(Base64Decryptor.decrypt(byteArrayOf(), 242))
        arguments?.let {
            gold = it.getFloat(StringDecoder.decode(byteArrayOf(), 194))
            amount = it.getFloat(StringDecoder.decode(byteArrayOf(), 46))
        }

        // toInt truncates, so 99.9 becomes "99". The same text is appended and passed as the
        // keyword, so the highlighted part matches what is shown.
        val amountText = amount.toInt().toString()
        val amountBuilder = StringBuilder()
        BuilderStringDecoder.appendDecoded(byteArrayOf(), 91, amountBuilder, amountText)
        val amountLine = BuilderStringDecoder.finish(byteArrayOf(), 157, amountBuilder)
        (binding as DialogWithdrawCashBinding).tvAmount.text = SpanUtils.highlightKeyword(amountLine, amountText, 63,
            Color.parseColor(StringDecoder.decode(byteArrayOf(), 51)), false)

        val tipBuilder = StringBuilder()
            .append(Base64Decryptor.decrypt(byteArrayOf(), 101))
        // Application label, or empty if it cannot be resolved
        val appName = try {
            // If labelRes is 0, getString throws, and the catch leaves the tip ending with an
            // empty name.
            val packageManager = AppComponentHolder.baseAppComponent.getContext().packageManager
            val packageInfo = packageManager.getPackageInfo(AppComponentHolder.baseAppComponent.getContext()
                .packageName, 0)
            val labelRes = packageInfo.applicationInfo.labelRes
            AppComponentHolder.baseAppComponent.getContext().resources.getString(labelRes)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        (binding as DialogWithdrawCashBinding).tvTip.text =
            BuilderStringDecoder.finish(byteArrayOf(), 190, tipBuilder.append(appName))

        // Equal values take the first caption: gold 10 and amount 10 give it, gold 9.5 does not.
        // Further down, the progress view gets gold as a float but its max as the truncated Int,
        // so an amount of 20.7 gives a max of 20.
        if (gold>=amount) {
            (binding as DialogWithdrawCashBinding).btnWithdraw.text=StringDecoder.decode(byteArrayOf(), 167)
        }else{
            (binding as DialogWithdrawCashBinding).btnWithdraw.text=StringDecoder.decode(byteArrayOf(), 76)
        }

        (binding as DialogWithdrawCashBinding).btnWithdraw.startScaleAnimation(this)
        (binding as DialogWithdrawCashBinding).btnWithdraw.setOnClickListener(WithdrawCopyListener(this))
        (binding as DialogWithdrawCashBinding).ivClose.setOnClickListener(WithdrawCloseListener(this))
        (binding as DialogWithdrawCashBinding).withdrawProgress.setMMoney(gold)
        (binding as DialogWithdrawCashBinding).withdrawProgress.setMMax(amount.toInt())
    }

    /**
     * Adds nothing beyond the base class teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()

    }


}
