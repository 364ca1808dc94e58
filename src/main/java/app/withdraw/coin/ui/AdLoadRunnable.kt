/*
 * Loads the WATCH reward config for the fragment that owns the callback. When that live data
 * emits, AdDataObserver hands an AdShowRunnable to LifecycleRunner.runSafely, which leads to the
 * reward popup.
 */
package app.withdraw.coin.ui

import androidx.lifecycle.Observer
import app.ads.model.RewardInfo
import app.config2.GoldBalanceHelper
import com.mc.cpyr.running.common.bank.GoldType
import app.strings.lookup.codes.decoder.StringDecoder
import app.util.lifecycle.LifecycleRunner

class AdLoadRunnable(val callback: CoinWithdrawListener.AdStatusCallback) : Runnable {

    class AdDataObserver(val owner: AdLoadRunnable) : Observer<RewardInfo> {
        override fun onChanged(t: RewardInfo) {
            // Each emission schedules a new AdShowRunnable that carries this observer, so the
            // popup can reach back to the callback's fragment and position.
            LifecycleRunner.with(owner.callback.listener.fragment).runSafely(AdShowRunnable(this, t))
        }
    }

    override fun run() {
        val balanceHelper = GoldBalanceHelper
        val context = callback.listener.fragment.requireContext()
        // The tag is the WATCH config's daily value as a string, or a decoded string when there is
        // no config or no daily value.
        val adConfig = balanceHelper.loadConfig(
            context = context, typeName = GoldType.WATCH,
            tag = (balanceHelper.getConfig(GoldType.WATCH)?.getDailyValue()?.toString()
                ?: StringDecoder.decode(byteArrayOf(), 7))
        )
        // When loadConfig returns null, nothing is observed and no popup follows.
        adConfig?.observe(callback.listener.fragment, AdDataObserver(this))
    }
}
