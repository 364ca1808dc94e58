/*
 * Holds back a dialog's dismissal and its result until an ad, started through AdShower, reports
 * that it closed or failed. dismissAllowingStateLoss asks shouldShowAd. If it is true, it starts
 * the ad and dismisses only in the ad callback; otherwise it dismisses at once. While an ad is due
 * and dismissAllowed is still true, setResult stores the value in pendingResult instead of
 * delivering it. The callback clears the flag first, so the stored result then passes through to
 * the superclass. On SHOW_SUCCESS the callback only logs the current PopState.popType.
 */
package app.dialog.fragment

import app.debug.EventDispatcher
import app.ad.dialog.AdShower
import app.module.main.feature.reward.pop.state.PopState
import app.ui.base.view.dialog.CommonDialogFragment
import app.crypto.builder.BuilderStringDecoder
import app.crypto.base64.Base64Decryptor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import com.mc.cpyr.running.common.gen.pop.PopType
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.strings.lookup.codes.decoder.StringDecoder

abstract class AdBaseDialogFragment<T : Any> : CommonDialogFragment<T>() {
    abstract fun shouldShowAd(): Boolean
    /**
     * Result held back by setResult until the ad callback runs; if it stays null, no result is
     * delivered on dismissal.
     */
    var pendingResult: T? = null
    /**
     * Stays true until the ad reports CLOSE or ERROR; while it is true and an ad is due, setResult
     * caches instead of delivering.
     */
    var dismissAllowed = true
    override fun dismissAllowingStateLoss() {
        if (shouldShowAd()) {
            AdShower
                .showAd(Base64Decryptor.decodeBase64(ByteArray(0), 248), childFragmentManager) {
                when (it) {
                    AdStatus.SHOW_SUCCESS -> {
                        // Nothing is logged for an EMPTY pop type; ANSWER goes through the builder
                        // logger, and any other type goes through EventDispatcher.
                        if (PopState.popType !== PopType.EMPTY) {
                            if (PopState.popType === PopType.ANSWER) {
                                val message = BuilderStringDecoder.decodeBuilder(
                                    ByteArray(0),
                                    148,
                                    StringBuilder()
                                        .append(StringDecoder.decodeString(ByteArray(0), 201))
                                        .append(PopState.popType.value)
                                )
                                BuilderStringDecoder.logMessage(
                                    StringDecoder.decodeString(ByteArray(0), 175),
                                    StringDecoder.decodeString(ByteArray(0), 164),
                                    message
                                )
                            } else {
                                EventDispatcher.log(
                                    Base64Decryptor.decodeBase64(ByteArray(0), 158) + PopState.popType.value + Base64Decryptor.decodeBase64(ByteArray(0), 144)
                                )
                            }
                        }
                    }
                    AdStatus.CLOSE,
                    AdStatus.ERROR -> {
                        // 标记广告显示完成，关闭弹窗
                        dismissAllowed = false
                        pendingResult?.let { result ->
                            setResult(result)
                        }
                        // Calls the superclass directly, because calling the override would ask
                        // shouldShowAd again and start another ad.
                        super.dismissAllowingStateLoss()
                    }
                    else -> {}
                }
            }
        } else {
            super.dismissAllowingStateLoss()
        }
    }

    override fun backgroundDrawable(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val params = window?.attributes
        // 0.8f darkens most of what lies behind the dialog.
        params?.dimAmount = 0.8f
        window?.attributes = params
    }

    override fun setResult(result: T) {
        // Both checks are needed: with no ad due, or after the ad has finished, results go
        // straight through.
        if (shouldShowAd() && dismissAllowed) {
            // 如果需要显示广告且广告未结束，缓存结果
            pendingResult = result
            return
        }

        super.setResult(result)
    }

    override fun onPopShown() {}
    override fun dialogWidth(): Int {
        return -1
    }

    override fun dialogHeight(): Int {
        return -1
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onPopShown is empty here, so this call does nothing unless a subclass overrides it; it
        // runs after the view is torn down.
        onPopShown()
    }
}
