/*
 * Shows a reward dialog for an amount passed in its arguments, and sends EventDispatcher events
 * chosen by mode and by the source page that LotteryAnimManager reports. On creation it reads the
 * amount and mode and logs a show event. It starts a LottieOverlay over the receive button once
 * the content is laid out, and fills the title, amount and balance texts from GaugeController. In
 * the default mode, tapping receive shows an ad; when that ad closes, the dialog switches to ad
 * mode, redraws with the multiplier and adds the multiplied amount to GaugeController. In ad mode,
 * receive and close both log an event and dismiss with result -3.
 */
package com.mc.cpyr.lib_common.dialog.vest

import app.award.model.impl.GaugeController
import app.ad.dialog.AdShower
import app.base.common.ui.databinding.DialogAwardBinding
import app.ad.dialog2.BaseBindingDialogFragment
import app.cache.expiry.LotteryAnimManager
import app.cache.expiry.LottieOverlay
import app.cache.expiry.SpanUtils
import app.debug.EventDispatcher
import app.debug.AppInitializer
import support.text.TextDecoder
import app.crypto.builder.BuilderStringDecoder
import support.common.ui.ext.CommonExt
import oO0O0O0.oo00OOOO.o000OOO
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.lib_common.R
import com.mc.cpyr.lib_common.utils.Source
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * ARouter registers the dialog under this path, so callers can open it by path and pass the amount
 * and mode as arguments.
 */
@Route(path = "/libcommon/cornucopia/fm/award")
class AwardDialog : BaseBindingDialogFragment<DialogAwardBinding>() {

    /**
     * The two modes pick the texts, events and receive behaviour; mMode starts at MODE_DEFAULT and
     * only changes to MODE_AD after a rewarded ad closes.
     */
    companion object {
        private const val MODE_DEFAULT = 1

        private const val MODE_AD = 2

        /**
         * Runs once when the class is first loaded; the returned strings are not kept.
         */
        init {
            o000OOO.oOooo0O(byteArrayOf(), 248)
            o000OOO.oOooo0O(byteArrayOf(), 129)
            TextDecoder.decode(byteArrayOf(), 246)
        }
    }


    /**
     * Created lazily, on the first layout callback, so no overlay exists until clContent has been
     * laid out.
     */
    private val mStateHolder = CommonExt.createLazy { LottieOverlay() }

    /**
     * Base reward read from the arguments; it stays 0f if the key is absent.
     */
    private var mMoney = 0f

    /**
     * 模式
     */
    private var mMode = MODE_DEFAULT

    /**
     * 倍数
     */
    private var magnification: Int = 1

    /**
     * Left empty because all view setup happens in onActivityCreated, where the arguments are read
     * first.
     */
    override fun initView() {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            // Passing mMoney as the default keeps 0f when no float is stored under the key.
            mMoney = it.getFloat(o000OOO.oOooo0O(byteArrayOf(), 31), mMoney)
            mMode = it.getInt(o000OOO.oOooo0O(byteArrayOf(), 15), MODE_DEFAULT)
        }
        if (MODE_DEFAULT == mMode) {
            EventDispatcher.onEvent(o000OOO.oOooo0O(byteArrayOf(), 191))
        } else {
            // 带广告的结果弹窗展示数据埋点
            LotteryAnimManager.fetchSource {
                // Runs in the fetchSource callback; sources not listed fall to else, and nothing
                // is logged for them.
                when (it) {
                    Source.RefundPage ->
                        EventDispatcher.onEvent(o000OOO.oOooo0O(byteArrayOf(), 232))

                    Source.GIVE_MONEY_PAGE ->
                        EventDispatcher.onEvent(TextDecoder.decode(byteArrayOf(), 239))

                    Source.LUCKY_WHEEL_PAGE ->
                        EventDispatcher.onEvent(o000OOO.oOooo0O(byteArrayOf(), 95))

                    Source.NIGHT_TREAT_WATER_SAVING -> {
                        val bytes = byteArrayOf()
                        // The event name is built in place: from the end down to index 1, each
                        // byte is XORed with the one before it, then byte 0 is XORed with a
                        // constant, and the bytes are read as UTF-8.
                        for (i in 24 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (19 xor bytes[0].toInt()).toByte()
                        EventDispatcher.onEvent(String(bytes, Charsets.UTF_8))
                    }

                    else -> {}
                }
            }
        }
        // The multiplier is read once here, so later changes in GaugeController do not affect
        // amounts shown or added by this dialog.
        magnification = GaugeController.instance.multiple

        // 布局完成后开始动画
        binding.clContent.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removing the listener first makes the animation start on the first layout only;
                // without it, every relayout would call show again.
                v.removeOnLayoutChangeListener(this)
                binding.ivReceive.let {
                    // With ivReceive 200 px wide and dp2px returning 120 for 40, the x argument is
                    // 100 - 120 = -20; y is dp2px of 10.
                    mStateHolder.value.show(
                        binding.clContent,
                        binding.ivReceive,
                        it.width / 2 - CommonExt.dp2px(requireActivity(), 40),
                        CommonExt.dp2px(requireActivity(), 10)
                    )
                }
            }
        })

        // 关闭按钮
        binding.closeView.setOnClickListener {
            LotteryAnimManager.fetchSource {
                // The mode is checked when the close click happens, so a dialog switched to ad
                // mode by an ad logs the ad-mode close events.
                if (MODE_DEFAULT == mMode) {
                    EventDispatcher.onEvent(o000OOO.oOooo0O(byteArrayOf(), 200))
                } else {
                    // 带广告的结果弹窗关闭数据埋点
                    when (it) {
                        Source.RefundPage ->
                            EventDispatcher.onEvent(TextDecoder.decode(byteArrayOf(), 69))

                        Source.GIVE_MONEY_PAGE ->
                            EventDispatcher.onEvent(o000OOO.oOooo0O(byteArrayOf(), 37))

                        Source.LUCKY_WHEEL_PAGE ->
                            EventDispatcher.onEvent(o000OOO.oOooo0O(byteArrayOf(), 42))

                        Source.NIGHT_TREAT_WATER_SAVING -> {
                            val bytes = byteArrayOf()
                            for (i in 25 downTo 1) {
                                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                            }
                            bytes[0] = (112 xor bytes[0].toInt()).toByte()
                            EventDispatcher.onEvent(String(bytes, Charsets.UTF_8))
                        }

                        else -> {}
                    }
                }
            }
            // The same -3 result and dismiss are used when receive is tapped in ad mode.
            finishDialog(-3)
            dismissAllowingStateLoss()
        }

        val isOpenMysteriousTreasure = MODE_AD == mMode
        // The formatted string is not used.
        GaugeController.instance.format(mMoney * 2)

        // 展示文案
        updateTitle(isOpenMysteriousTreasure)
        // Passing false shows the amount without the ad multiplier, except in mode 1, where
        // updatePriceText multiplies anyway.
        updatePriceText(false)

        GaugeController.instance.let {
            // Refreshed before currentValue is read, so the balance line shows the controller's
            // value after refresh.
            it.refresh()
            setStatusText(it.format(it.currentValue))
        }
        binding.ivReceive.setOnClickListener {
            // In ad mode receive only logs and closes; no ad is shown and no value is added.
            if (MODE_AD == mMode) {
                // 领取事件数据埋点
                LotteryAnimManager.fetchSource {
                    when (it) {
                        Source.RefundPage ->
                            EventDispatcher.onEvent(TextDecoder.decode(byteArrayOf(), 224))

                        Source.GIVE_MONEY_PAGE ->
                            EventDispatcher.onEvent(TextDecoder.decode(byteArrayOf(), 73))

                        Source.LUCKY_WHEEL_PAGE ->
                            EventDispatcher.onEvent(o000OOO.oOooo0O(byteArrayOf(), 58))

                        Source.NIGHT_TREAT_WATER_SAVING -> {
                            val bytes = byteArrayOf()
                            for (i in 35 downTo 1) {
                                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                            }
                            bytes[0] = (153 xor bytes[0].toInt()).toByte()
                            EventDispatcher.onEvent(String(bytes, Charsets.UTF_8))
                        }

                        else -> {}
                    }
                }
                finishDialog(-3)
                dismissAllowingStateLoss()
                return@setOnClickListener
            } else {
                // In the default mode the click is logged, then control falls through to show the
                // rewarded ad.
                EventDispatcher.onEvent(TextDecoder.decode(byteArrayOf(), 237))
            }

            // 切换状态，并展示广告
            AdShower.instance.showAd(
                o000OOO.oOooo0O(byteArrayOf(), 11),
                childFragmentManager
            ) {
                when (it) {
                    AdStatus.CLOSE -> {
                        // Switching the mode makes the next receive tap dismiss the dialog instead
                        // of showing another ad.
                        mMode = MODE_AD
                        updateTitle(true)
                        // For example, mMoney 0.5 with magnification 3 gives 1.5, which is added
                        // to GaugeController below.
                        val finalTotalMoney = mMoney * magnification
                        // mMode is now 2, so tvMultiple is hidden and, because the flag is true,
                        // the amount shown is format(mMoney * magnification).
                        updatePriceText(true)

                        GaugeController.instance.let { controller ->
                            controller.refresh()
                            setStatusText(controller.format(controller.currentValue))
                        }
                        GaugeController.instance.addValue(finalTotalMoney)
                    }

                    // On a load error, show is passed the failure text and mMode is unchanged, so
                    // tapping receive again retries the ad.
                    AdStatus.ERROR -> {
                        val string = getString(R.string.ad_load_failed)
                        BuilderStringDecoder.show(byteArrayOf(), 244, string, string)
                    }

                    else -> {}
                }
            }
        }

        // 加载广告
        AdShower.instance.loadAd(
            TextDecoder.decode(byteArrayOf(), 149),
            binding.flAdContainer,
            this
        ) {}
    }

    override fun onDestroyView() {
        // Released before super.onDestroyView, while the binding still refers to the view.
        binding.closeView.release()
        super.onDestroyView()
    }

    /**
     * The Boolean parameter hides the field of the same name; true selects the ad-mode title and
     * removes its compound drawables.
     */
    private fun updateTitle(magnification: Boolean) {
        if (magnification) {
            binding.tvTitle.text = TextDecoder.decode(byteArrayOf(), 4)
            binding.tvTitle.setCompoundDrawables(null, null, null, null)
        } else {
            val stringBuilder = TextDecoder.decode(byteArrayOf(), 140)
            // Without privacy consent, an extra prefix is put in front of the default title.
            val mCurrentState = if (
                !AppInitializer.hasPrivacyConsent()
            ) "${o000OOO.oOooo0O(byteArrayOf(), 50)}${stringBuilder}" else stringBuilder
            binding.tvTitle.text = mCurrentState
        }
    }

    /**
     * 更新金额显示
     * @param magnification 是否已翻倍
     */
    private fun updatePriceText(magnification: Boolean) {
        // True only in mode 1, MODE_DEFAULT, where the multiplied amount is shown even when the
        // flag is false.
        val isOpenMysteriousTreasure = 1 == mMode
        // With mMoney 2 and multiplier 5, mode 1 gives format(10) and mode 2 gives format(2),
        // unless the flag forces format(10).
        val realMoney =
            if (isOpenMysteriousTreasure) GaugeController.instance.format(mMoney * this.magnification)
            else GaugeController.instance.format(mMoney)

        val finalRealMoney =
            if (magnification) GaugeController.instance.format(mMoney * this.magnification)
            else realMoney
        // 倍数
        binding.tvMultiple.isVisible = isOpenMysteriousTreasure
        // Visible only in mode 1; the text ends with the base mMoney, not the multiplied amount.
        binding.tvMultiple.text = "${o000OOO.oOooo0O(byteArrayOf(), 32)}${mMoney}"

        // 这里刷新额度
        val newMsg = if (isOpenMysteriousTreasure) {
            "${o000OOO.oOooo0O(byteArrayOf(), 5)}${finalRealMoney}元"
        } else {
            "${o000OOO.oOooo0O(byteArrayOf(), 218)}${finalRealMoney}元"
        }
        // finalRealMoney is passed as the keyword to highlight within the message, styled with the
        // parsed colour.
        binding.tvMoney.text = SpanUtils.highlightKeyword(
            newMsg,
            finalRealMoney,
            39,
            Color.parseColor(TextDecoder.decode(byteArrayOf(), 186)),
            false
        )
    }

    /**
     * Inflated without attaching to the container; the base class is expected to attach the root
     * view.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogAwardBinding.inflate(inflater, container, false)

    /**
     * The balance text is a fixed prefix followed by the formatted value passed in.
     */
    private fun setStatusText(value: String) {
        binding.tvBalance.text = "${TextDecoder.decode(byteArrayOf(), 89)}${value}"
    }
}
