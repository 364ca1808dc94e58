/*
 * Runs the reward step for a DoubleValueDialog after AdStatusHandler posts it. It reports an event
 * and blocks dismissal. It then updates the gold balance with the dialog's count and title and
 * attaches a DismissObserver to the result.
 */
package app.dialog.value

import app.config2.GoldBalanceHelper
import app.debug.EventDispatcher
import app.crypto.base64.Base64Decryptor
import com.mc.cpyr.running.common.bank.GoldType
import java.util.Objects
import app.strings.lookup.codes.decoder.StringDecoder

class LoadRewardTask internal constructor(handler: AdStatusHandler) : Runnable {
    private val owner: AdStatusHandler = handler

    override fun run() {
        val fragment = owner.fragment
        val TAG = DoubleValueDialog.TAG
        Objects.requireNonNull(fragment)
        EventDispatcher.instance.report(Base64Decryptor.decrypt(byteArrayOf(), 215))
        fragment.dismissible = false
        val title = fragment.title
        // With no title, no balance update or observer starts, so only the report and the
        // dismissal block take effect.
        if (title != null) {
            val data = GoldBalanceHelper.instance.updateBalance(
                fragment.requireContext(), GoldType.STEP_REWARD,
                fragment.count.toString(), StringDecoder.decode(byteArrayOf(), 178), title
            )
            // A null result attaches no observer, and observing with the view lifecycle owner
            // stops delivery once the view is destroyed.
            data?.observe(fragment.viewLifecycleOwner, DismissObserver(fragment))
        }
    }



}
