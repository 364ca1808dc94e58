/*
 * Passes each observed value, cast to Int, to the wallet balance shown in the fragment's toolbar;
 * a value that is not an Int throws ClassCastException.
 */
package app.phrase.ui.observers

import androidx.lifecycle.Observer
import com.mc.cpyr.module_phrase.ui.PhraseFragment

/**
 * Observer that updates the wallet balance UI.
 */
class WalletBalanceObserver<T>(private val fragment: PhraseFragment) : Observer<T> {
    override fun onChanged(value: T) {
        val balance = value as Int
        fragment.binding.toolbar.setWalletBalance(balance)
    }
}
