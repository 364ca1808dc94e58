/*
 * Shows a cancelable dialog with a styled money amount and an ad, and closes it by itself five
 * seconds after creation unless the user closes it first. The countdown's finish and the close
 * click both report a close, set result 1 and dismiss. The timer starts in onActivityCreated and
 * is cancelled in onDestroy. createBinding must run first so that binding exists when
 * onActivityCreated uses it.
 */
package app.redpacket.dialog

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ad.dialog.AdShower
import app.debug.EventDispatcher
import app.crypto.base64.Base64Decryptor
import app.dialog.fragment.AdBaseDialogFragment
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver
import app.databinding.RedPacketAdBinding
import app.redpacket.span.SpanBuilder
import app.redpacket.span.StyleSpan
import app.redpacket.span.SizeSpan
import app.redpacket.span.ColorSpan

class RedPacketAdFragment : AdBaseDialogFragment<Int>() {

    private lateinit var binding: RedPacketAdBinding
    /**
     * Null until the first start and again after onDestroy. The null check in onActivityCreated
     * stops a second timer from starting while one exists.
     */
    private var countdownTimer: CountDownTimer? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = RedPacketAdBinding.inflate(inflater, container, false)
        return binding
    }

    override fun createObserver(): ReactiveFragmentResultObserver<Int> = BtnInterfaceObserver(this)

    override fun shouldShowAd() = false

    override fun isCancelable() = true

    override fun setupViews() {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Reports an event whose name is decoded at runtime from the byte array.
        EventDispatcher.report(
            Base64Decryptor.decodeBase64(
                byteArrayOf(
                    114, 115, 71, 115, 121, 90, 98, 107, 103, 102, 97, 88, 53, 89, 72, 101, 115, 78, 87, 105,
                    47, 89, 51, 105, 107, 103, 61, 61, 10
                ),
                198
            )
        )
        // Closes the dialog automatically when the countdown finishes
        if (countdownTimer == null) {
            // 5000 ms in total with 1000 ms ticks, so onFinish fires once after about five seconds
            // and closes with result 1.
            countdownTimer = AdCountdownTimer(this, 5000, 1000).apply {
                start()
            }
        }
        val money = arguments?.getString("param_money")
        val spanBuilder = SpanBuilder()
        // If param_money is missing, money is null and toString gives the literal text "null",
        // which is then displayed.
        val text = money.toString()
        if (spanBuilder.spannable.length == 0) {
            spanBuilder.spannable = SpannableString(text)
        }
        // All three spans are applied against the same money text.
        spanBuilder.applySpan(StyleSpan(spanBuilder, 1), money.toString())
        spanBuilder.applySpan(SizeSpan(spanBuilder, 60), money.toString())
        spanBuilder.applySpan(ColorSpan(spanBuilder, Color.parseColor("#FFF0CF")), money.toString())
        binding.textView9.text = spanBuilder.spannable
        binding.closeButton.setOnClickListener(CloseClickListener(this))
        // Loads an ad into flAdHolder, scoped to this fragment's lifecycle. The completion
        // callback does nothing.
        AdShower.loadAd(
            adPosition = "load_msg",
            adContainer = binding.flAdHolder,
            lifecycleOwner = this
        ) { }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onFinish from dismissing a destroyed fragment. Clearing the field lets
        // a later onActivityCreated start a new timer.
        countdownTimer?.let {
            it.cancel()
            countdownTimer = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
