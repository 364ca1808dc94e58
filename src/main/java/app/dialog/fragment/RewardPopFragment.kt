/*
 * Shows a reward dialog whose arguments (count, mode, request id and gold type name) are packed by
 * newInstance and read back in onActivityCreated under the same decoded keys. The gold type name
 * selects a PopType, which is written to the shared PopState.popType. Every click handler and ad
 * callback branches on that value when logging or reporting events, including the standalone
 * AdShowSuccessListener, which holds no fragment reference. Mode 1 switches to answer mode, where
 * the close button just returns RESULT_OK; otherwise it plays an ad and, on REWARD, hands a
 * PopAnswerTask to the AdPresenter.
 */
package app.dialog.fragment

import app.base.util.presenter.AdPresenter
import app.crypto.builder.BuilderStringDecoder
import support.text.TextDecoder
import app.debug.EventDispatcher
import app.ui.binding2.LottieAdBinding
import app.module.main.feature.reward.pop.state.PopState
import app.ad.dialog.AdShower
import app.ui.lifecycle.binding.ItemViewHolder
import app.main.core.util.text.highlightKeyword
import app.strings.lookup.codes.decoder.StringDecoder

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import com.dn.vi.app.scaffold.BtnInterfaceObserver
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver
import com.mc.cpyr.running.common.bank.GoldType
import com.mc.cpyr.running.common.gen.pop.PopType
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * The dialog's result type is Int; both buttons set Activity.RESULT_OK before dismissing.
 */
class RewardPopFragment : AdBaseDialogFragment<Int>() {
    /**
     * Assigned in inflateBinding, so showState, the listeners and onDestroyView must only run
     * after the view has been inflated.
     */
    private lateinit var binding: LottieAdBinding
    /**
     * True only when the mode argument equals 1; ConfirmClickListener reads it to decide whether
     * to skip the ad.
     */
    var answerMode = false
    /**
     * Set when the shown ad reports AD_FINISHED.
     */
    var adFinished = false
    /**
     * Returned by shouldShowAd; it starts false and is set false again in answer mode.
     */
    var canDismiss = false
    /**
     * Receives the PopAnswerTask when the rewarded ad reports REWARD.
     */
    private val adController = AdPresenter(this)

    companion object {
        // Decoded values are discarded
        init {
            // Runs once, when the companion object is first initialized.
            TextDecoder.decode(byteArrayOf(), 53)
            TextDecoder.decode(byteArrayOf(), 168)
            StringDecoder.decode(byteArrayOf(), 1)
            TextDecoder.decode(byteArrayOf(), 165)
            StringDecoder.decode(byteArrayOf(), 242)
        }

        // Each key here must be decoded with the same decoder and index as the reads in
        // onActivityCreated (214 for count, 71 for mode, 138 for requestId, 30 for the gold type),
        // or the value comes back as its default.
        fun newInstance(count: Int, requestId: String, goldTypeName: String, mode: Int) = RewardPopFragment().apply {
            arguments = Bundle().apply {
                putInt(TextDecoder.decode(byteArrayOf(), 214), count)
                putInt(StringDecoder.decode(byteArrayOf(), 71), mode)
                putString(StringDecoder.decode(byteArrayOf(), 138), requestId)
                putString(StringDecoder.decode(byteArrayOf(), 30), goldTypeName)
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, rootView: ViewGroup?): ViewDataBinding {
        // Stores the inflated binding in the field before returning it, so later lifecycle methods
        // can reach the views.
        return LottieAdBinding.inflate(inflater, rootView, false).apply { binding = this }
    }

    override fun createObserver(): ReactiveFragmentResultObserver<Int> = BtnInterfaceObserver(this)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The elvis defaults apply only when arguments is null; a missing int key already yields 0
        // from getInt.
        val count = arguments?.getInt(TextDecoder.decode(byteArrayOf(), 214)) ?: 0
        // A missing gold type falls back to a fixed decoded name, which then drives both the
        // PopType lookup and the GoldType lookup.
        val goldType = arguments?.getString(StringDecoder.decode(byteArrayOf(), 30)) ?: StringDecoder.decode(byteArrayOf(), 194)
        val mode = arguments?.getInt(StringDecoder.decode(byteArrayOf(), 71)) ?: 0

        // 判断弹窗类型
        val popType = PopType.values().find { goldType == it.goldType } ?: PopType.EMPTY

        // Stored in a shared object rather than a field, so the listeners read whatever popType
        // the most recently created dialog set. An unmatched name gives PopType.EMPTY, which turns
        // off all event reporting below.
        PopState.popType = popType

        // ANSWER is logged through BuilderStringDecoder; every other non-empty type is reported
        // through EventDispatcher with its value placed between two decoded strings.
        if (PopState.popType  != PopType.EMPTY) {
            if (PopState.popType == PopType.ANSWER) {
                val builder = StringBuilder().append(StringDecoder.decode(byteArrayOf(), 24))
                    .append(PopState.popType.value)
                val s = BuilderStringDecoder.appendDecoded(byteArrayOf(), 236, builder)
                BuilderStringDecoder.log(TextDecoder.decode(byteArrayOf(), 166), StringDecoder.decode(byteArrayOf(), 219), s)
            } else {
                EventDispatcher.report(StringDecoder.decode(byteArrayOf(), 141) + PopState.popType.value + StringDecoder.decode(byteArrayOf(), 228))

            }
        }

        binding.run {
             // Only mode 1 counts as answer mode; 0, which is also the default, and any other
             // value use the ad flow.
             answerMode = mode == 1
            // Answer mode is passed as isCompleted, so the answer layout hides the progress and
            // title views.
            showState(count, answerMode)
            if(answerMode){
                canDismiss = false
            }
            // If no request id was given, the current time in milliseconds is used as the id.
            val requestId = arguments?.getString(StringDecoder.decode(byteArrayOf(), 138)) ?: System.currentTimeMillis().toString()
            // Unknown names fall back to GoldType.BUBBLE; this value only reaches
            // ConfirmClickListener.
            val goldTypeEnum = GoldType.values().find { it.value == goldType } ?: GoldType.BUBBLE

            confirmButton.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(view: View) {
                        if (PopState.popType  != PopType.EMPTY) {
                            if (PopState.popType == PopType.ANSWER) {
                                val builder = StringBuilder()
                                    .append(TextDecoder.decode(byteArrayOf(), 229))
                                    .append(PopState.popType.value)
                                val s = BuilderStringDecoder.appendDecoded(byteArrayOf(), 174, builder)
                                BuilderStringDecoder.log(StringDecoder.decode(byteArrayOf(), 192), TextDecoder.decode(byteArrayOf(), 97), s)
                            } else {
                                EventDispatcher.report(
                                            StringDecoder.decode(byteArrayOf(), 204) + PopState.popType.value + StringDecoder.decode(byteArrayOf(), 98)
                                        )
                            }
                        }

                        // The dialog reports success and closes even when popType is EMPTY, in
                        // which case no event is sent.
                        setResult(Activity.RESULT_OK)
                        dismissAllowingStateLoss()
                    }
                }
            )


            // Loads an ad into adContainer as soon as the views are set up; AdShowSuccessListener
            // reacts only to SHOW_SUCCESS.
            AdShower.loadAd(StringDecoder.decode(byteArrayOf(), 150), adContainer, this@RewardPopFragment, ItemViewHolder(), AdShowSuccessListener)




            // In answer mode this listener closes the dialog directly; otherwise it plays an ad.
            closeButton.setOnClickListener(ConfirmClickListener(goldTypeEnum, count, requestId))
        }
    }

    override fun onDestroyView() {
        // Released before super.onDestroyView, while the binding still points at live views.
        binding.confirmButton.release()
        super.onDestroyView()
    }

    /**
     * The count is doubled for display and the doubled number is highlighted, so for count 5 the
     * text contains 10 and "10" is highlighted. In the uncompleted state the title also shows the
     * plain count.
     */
    fun showState(count: Int, isCompleted: Boolean) {
        if (isCompleted) {
            binding.progressView.visibility = View.GONE
            // INVISIBLE keeps the title's space in the layout, while GONE removes progressView
            // entirely.
            binding.titleView.visibility = View.INVISIBLE
            binding.countView.text = BuilderStringDecoder.appendDecoded(byteArrayOf(), 217, StringBuilder().append(TextDecoder.decode(byteArrayOf(), 77)).append(count * 2))
                .highlightKeyword((count * 2).toString(), 0x27, Color.parseColor(TextDecoder.decode(byteArrayOf(), 24)), false)
            binding.hintView.text = TextDecoder.decode(byteArrayOf(), 134)
            // Clears the hint's compound drawables and padding for the completed state.
            binding.hintView.setCompoundDrawables(null, null, null, null)
            binding.hintView.compoundDrawablePadding =0
        } else {
            binding.progressView.visibility = View.VISIBLE
            binding.titleView.visibility = View.VISIBLE
            val builder = StringBuilder()
            // The title gets the undoubled count, unlike countView, which shows count * 2.
            BuilderStringDecoder.appendDecodedInt(byteArrayOf(), 81, builder, count)
            binding.titleView.text = builder.append(TextDecoder.decode(byteArrayOf(), 99)).toString()
            binding.countView.text = BuilderStringDecoder.appendDecoded(byteArrayOf(), 71, StringBuilder().append(TextDecoder.decode(byteArrayOf(), 85)).append(count * 2))
                .highlightKeyword((count * 2).toString(), 0x27, Color.parseColor(TextDecoder.decode(byteArrayOf(), 101)), false)
        }
    }

    /**
     * Reflects canDismiss, which this class starts at false and only ever sets to false, in answer
     * mode.
     */
    override fun shouldShowAd() = canDismiss
    /**
     * Built in onActivityCreated with the resolved GoldType, count and request id; the read-only
     * properties below expose these values and the enclosing fragment.
     */
    inner class ConfirmClickListener(
        val goldType: GoldType,
        private val count: Int,
        private val requestId: String
    ) : View.OnClickListener {
        /** The listener itself, as PopAnswerTask reaches it. */
        val confirmListener: ConfirmClickListener
            get() = this
        val fragment: RewardPopFragment
            get() = this@RewardPopFragment
        val amount: Int
            get() = count
        val source: String
            get() = requestId

        /**
         * In answer mode it closes at once with RESULT_OK and shows no ad. Otherwise it reports
         * the click, then shows an ad and reacts to each status the ad reports.
         */
        override fun onClick(view: View) {
            if (answerMode) {
                setResult(Activity.RESULT_OK)
                dismissAllowingStateLoss()
            } else {

                if (PopState.popType  != PopType.EMPTY) {
                    if (PopState.popType == PopType.ANSWER) {
                        val builder = StringBuilder()
                            .append(TextDecoder.decode(byteArrayOf(), 158)).append(PopState.popType.value)
                        val s = BuilderStringDecoder.appendDecoded(byteArrayOf(), 234, builder)
                        BuilderStringDecoder.log(TextDecoder.decode(byteArrayOf(), 54), TextDecoder.decode(byteArrayOf(), 228), s)
                    } else {
                        EventDispatcher.report(
                                    TextDecoder.decode(byteArrayOf(), 59) + PopState.popType.value + StringDecoder.decode(byteArrayOf(), 247)
                                )
                    }
                }


                // The lambda parameter named popType is this ad's AdStatus, distinct from
                // PopState.popType, which the SHOW_SUCCESS branch still checks.
                AdShower.showAd(TextDecoder.decode(byteArrayOf(), 57), childFragmentManager) { popType: AdStatus ->
                    when(popType){
                        AdStatus.SHOW_SUCCESS ->{
                            if (PopState.popType  != PopType.EMPTY) {
                                if (PopState.popType == PopType.ANSWER) {
                                    val builder = StringBuilder().append(StringDecoder.decode(byteArrayOf(), 22))
                                        .append(PopState.popType.value)
                                    val s = BuilderStringDecoder.appendDecoded(byteArrayOf(), 46, builder)
                                    BuilderStringDecoder.log(TextDecoder.decode(byteArrayOf(), 33), StringDecoder.decode(byteArrayOf(), 244), s)
                                } else {
                                    EventDispatcher.report(
                                                TextDecoder.decode(byteArrayOf(), 27) + PopState.popType.value + TextDecoder.decode(byteArrayOf(), 187)
                                            )
                                }
                            }
                        }
                        AdStatus.AD_FINISHED ->{
                            adFinished = true
                        }
                        AdStatus.LOAD_SUCCESS ->{
                            Log.i(StringDecoder.decode(byteArrayOf(), 131), StringDecoder.decode(byteArrayOf(), 84))
                        }
                        AdStatus.REWARD ->{

                            // The reward is handled by a PopAnswerTask that is given this
                            // listener, which exposes the fragment, amount and source through the
                            // properties above; nothing here dismisses the dialog.
                            adController.runTask(PopAnswerTask(this))
                        }
                        else -> {}
                    }

                }
            }
        }
    }

    /**
     * As a singleton it holds no fragment instance and relies only on PopState.popType; it ignores
     * every status except SHOW_SUCCESS.
     */
    object AdShowSuccessListener : Function1<AdStatus, Unit> {
        override fun invoke(value: AdStatus) {
            if (value == AdStatus.SHOW_SUCCESS) {
                if (PopState.popType  != PopType.EMPTY) {
                    if (PopState.popType == PopType.ANSWER) {
                        val builder = StringBuilder()
                            .append(TextDecoder.decode(byteArrayOf(), 252))
                            .append(PopState.popType.value)
                        val s = BuilderStringDecoder.appendDecodedText(byteArrayOf(), 208, builder)
                        BuilderStringDecoder.log(TextDecoder.decode(byteArrayOf(), 169), TextDecoder.decode(byteArrayOf(), 251), s)
                    } else {
                        EventDispatcher.report(
                                    StringDecoder.decode(byteArrayOf(), 134) + PopState.popType.value + StringDecoder.decode(byteArrayOf(), 47)
                                )
                    }
                }
            }
        }
    }
    /**
     * Left empty, so nothing happens when the pop is shown.
     */
    override fun onPopShown() {

    }
}
