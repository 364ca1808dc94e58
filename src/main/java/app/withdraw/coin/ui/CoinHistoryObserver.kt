/*
 * Passes the withdraw history from each emitted value to the history fragment's view model.
 */
package app.withdraw.coin.ui

import androidx.lifecycle.Observer
import app.coins.api.ads.model.ScreenBinding
import com.mc.cpyr.running.withdraw.view.fragment.WithDrawCoinHistoryFragment

class CoinHistoryObserver<T>(val fragment: WithDrawCoinHistoryFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // The cast throws if the emitted value is not a ScreenBinding.
        fragment.getViewModel().setItems((t as ScreenBinding).withdrawHistory)
    }
}
