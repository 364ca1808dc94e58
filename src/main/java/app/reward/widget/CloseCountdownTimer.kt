/*
 * Runs the close button's countdown. Each tick logs the remaining milliseconds and shows the
 * view's duration counter, lowering it by one. When time runs out, the countdown text is hidden,
 * the close icon is shown and the view is enabled.
 */
package app.reward.widget

import android.os.CountDownTimer
import android.view.View

import com.mc.cpyr.lib_common.widgets.CountDownCloseView

import app.strings.lookup.codes.decoder.StringDecoder

class CloseCountdownTimer(val view: CountDownCloseView, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        CountDownCloseView.getLogger(view).log(StringDecoder.decode(byteArrayOf(), 197) + millisUntilFinished)
        view.run {
            // The post-decrement shows the current value before lowering it.
            countDownText.text = "${duration--}"
        }
    }

    override fun onFinish() {
        CountDownCloseView.getLogger(view).log(StringDecoder.decode(byteArrayOf(), 35))
        view.run {
            countDownText.visibility = View.GONE
            closeIcon.visibility = View.VISIBLE
            cancel()
            isEnabled = true
        }
    }

}
