/*
 * Reacts to each emitted value on the coin withdraw fragment by scheduling a ClearCoinItemHolder
 * through LifecycleRunner.
 */
package app.withdraw.coin.ui

import androidx.lifecycle.Observer
import app.coins.api.ads.model.ScreenBinding
import app.util.lifecycle.LifecycleRunner
import com.mc.cpyr.running.withdraw.view.fragment.WithDrawCoinFragment

class CoinListObserver<T>(val fragment: WithDrawCoinFragment) : Observer<T> {

    /**
     * The unchecked cast to ScreenBinding fails for any other emitted type.
     */
    override fun onChanged(t: T) {
        (t as ScreenBinding).also { binding ->
            LifecycleRunner.with(fragment)
                .runSafely(ClearCoinItemHolder(this, binding))
        }
    }
}
