/*
 * Turns each non-null RewardResponse into CoinItem entries, appends them to the fragment's list
 * and then passes that list to the adapter.
 */
package app.withdraw.coin.ui

import androidx.lifecycle.Observer
import app.ads.model.RewardResponse
import app.withdraw.coin.model.CoinItem
import com.mc.cpyr.running.withdraw.view.fragment.WithDrawCoinFragment

class WithdrawCoinsObserver<T>(val fragment: WithDrawCoinFragment) : Observer<T> {
    override fun onChanged(t: T) {
        (t as RewardResponse?)?.let { response ->
            val size = response.getData()?.size ?: 0
            // Items are appended, not replaced, so repeat emissions add to earlier ones. An empty
            // or missing data list leaves the adapter untouched.
            if (size > 0) {
                (0 until size).forEach { i ->
                    val coinItem = CoinItem()
                    // Null entries are skipped, so a data list of two entries with one null adds
                    // one item.
                    response.getData()?.get(i)?.apply {
                        coinItem.info = this
                        fragment.items.add(coinItem)
                    }
                }
                fragment.adapter.setItems(fragment.items)
            }
        }
    }
}
