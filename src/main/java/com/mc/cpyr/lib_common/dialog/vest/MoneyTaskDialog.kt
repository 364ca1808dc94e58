/*
 * ARouter-routed reward dialog that reads a current and a maximum amount from its arguments. It
 * shows them as highlighted text and feeds them to the progress layout. onActivityCreated does all
 * view setup through the binding from createBinding. The confirm and close buttons hand control to
 * listener objects built with this dialog, and onStop cancels the progress animator.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.base.AppComponentHolder
import app.base.core.lib.common.util.ScreenUtils
import app.common.lib.ui.anim.animate
import app.common.lib.ui.databinding.MoneyTaskBinding
import app.ad.dialog2.BaseBindingDialogFragment
import dialog.ui.listener.MoneyTaskAdListener
import dialog.ui.listener.MoneyTaskCloseListener
import app.kv.AppLauncher
import app.cache.expiry.SpanUtils
import app.debug.ActionTimingHolder
import app.crypto.builder.BuilderStringDecoder
import app.crypto.base64.Base64Decryptor
import com.alibaba.android.arouter.facade.annotation.Route
import lib.common.util.coroutine.CoroutineBuilders
import app.strings.lookup.codes.decoder.StringDecoder
import java.util.Locale

@Route(path = "/libcommon/cornucopia/fm/video/dialog")
class MoneyTaskDialog : BaseBindingDialogFragment<MoneyTaskBinding>() {
    /**
     * Both amounts stay 0 when arguments is null, and a missing key also reads as 0 through
     * Bundle.getFloat.
     */
    private var money: Float = 0f
    private var maxMoney: Float = 0f

    companion object {
        const val INITIAL_COUNT = 0

        init {
            StringDecoder.decode(byteArrayOf(), 144)
            Base64Decryptor.decodeBase64(byteArrayOf(), 173)
            Base64Decryptor.decodeBase64(byteArrayOf(), 161)
        }
    }

    override fun getDialogBackground(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun getDialogWidth(): Int {
        return ScreenUtils.getScreenWidth() - CoroutineBuilders.dp2px(AppComponentHolder.baseAppComponent.context, 74)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            money = it.getFloat(Base64Decryptor.decodeBase64(byteArrayOf(), 247))
            maxMoney = it.getFloat(Base64Decryptor.decodeBase64(byteArrayOf(), 240))
        }

        AppLauncher.instance.openSecondary()

        // 主要金额显示
        val titleStr = String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 35), money)
        // The whole formatted string is its own keyword, so the entire amount gets 63 sp and the
        // parsed color.
        binding.moneyTextView.text = SpanUtils.highlightKeyword(
            "$titleStr",
            keyword = titleStr,
            textSizeSp = 63,
            color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 106)),
            false
        )

        // 最大金额显示
        val remainMoneyStr = String.format(
            Locale.getDefault(),
            Base64Decryptor.decodeBase64(byteArrayOf(), 12),
            if (maxMoney >= money) maxMoney - money else 0f
        )
        // The remaining amount is clamped at 0, so money 30 with max 20 gives 0, not −10. The max
        // label is cut down by toInt, so 99.9 shows as 99.
        val maxMoneyStr = maxMoney.toInt().toString()
        val subTitleStr = buildString {
            BuilderStringDecoder.decodeInto(byteArrayOf(), 6, this, remainMoneyStr)
            append(StringDecoder.decode(byteArrayOf(), 52))
            append(maxMoneyStr)
            append('元')
        }

        // Highlighting finds each amount by its text inside subTitleStr, so both strings must
        // appear there exactly as formatted above.
        binding.maxTextView.text = SpanUtils.highlightKeywords(
            text = subTitleStr,
            keywords = arrayOf(remainMoneyStr, maxMoneyStr),
            color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 179))
        )

        val buttonText = Base64Decryptor.decodeBase64(byteArrayOf(), 102)
        val hasPrivacy = ActionTimingHolder.hasPrivacyConsent()

        // Without privacy consent, a decoded prefix goes before the button label; with consent,
        // the label is shown alone.
        binding.confirmButton.text = if (hasPrivacy) buttonText else StringDecoder.decode(byteArrayOf(), 50) + buttonText
        binding.confirmButton.setOnClickListener(
            MoneyTaskAdListener(this)
        )

        binding.closeView.setOnClickListener(MoneyTaskCloseListener(this))

        binding.confirmButton.animate(viewLifecycleOwner)

        // The layout gets the exact money but a max cut down to Int, the same as the integer max
        // label.
        binding.progressLayout.mMoney = money
        binding.progressLayout.mMax = maxMoney.toInt()
    }

    override fun onStop() {
        super.onStop()
        val progressLayout = binding.progressLayout
        // Cancelling here halts the progress animation each time the dialog leaves the screen.
        // Nulling the field drops the reference.
        progressLayout.animator?.cancel()
        progressLayout.animator = null
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MoneyTaskBinding {
        // Inflated with attachToParent false, since the root is returned rather than added to
        // container here.
        return MoneyTaskBinding.inflate(inflater, container, false)
    }

    override fun onDialogHidden() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
