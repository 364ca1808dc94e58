/*
 * Shows a reward popup for one loaded reward. On each result the popup emits, it disables the
 * withdraw item the ad was watched for and refreshes that row.
 */
package app.withdraw.coin.ui

import app.ads.model.RewardInfo
import app.dialog.fragment.RewardPopFragment
import com.mc.cpyr.running.common.bank.GoldType
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.strings.lookup.codes.decoder.StringDecoder

class AdShowRunnable(val dataObserver: AdLoadRunnable.AdDataObserver, val adData: RewardInfo) : Runnable {

    override fun run() {
        // A displayText that isn't an integer becomes 0, and the current time in milliseconds is
        // passed as a string.
        val pop = RewardPopFragment.newInstance(
            adData.displayText.toIntOrNull() ?: 0,
            System.currentTimeMillis().toString(),
            GoldType.WATCH.value,
            0
        )
        pop.showForResult(
            dataObserver.owner.callback.listener.fragment.childFragmentManager,
            StringDecoder.decode(byteArrayOf(), 124)
        ).subscribeBy(
            onNext = { _: Int ->
                dataObserver.owner.callback.listener.fragment.binding.layoutWithdraw.withdrawView.apply {
                    // The position comes from the AdStatusCallback that started the chain, so it
                    // must still be a valid index into items when the result arrives.
                    val position = dataObserver.owner.callback.position
                    items[position].enabled = false
                    adapter.notifyItemChanged(position)
                    highlightSelectedItem()
                }
            }
        )
    }
}
