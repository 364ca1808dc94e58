/*
 * Builds the three wallet view models, each given the repository instance from
 * RpgRepository.getInstance().
 */
package app.wallet.viewmodel

import app.rpg.repository.RpgRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.strings.lookup.codes.decoder.StringDecoder

class WalletViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val repository = RpgRepository.getInstance()
        // Checks run in order, so a requested supertype such as ViewModel gets the first match;
        // unknown classes throw IllegalArgumentException ending with the class name.
        val viewModel = when {
            modelClass.isAssignableFrom(WalletHomeViewModel::class.java) -> WalletHomeViewModel(repository)
            modelClass.isAssignableFrom(WalletViewModel::class.java) -> WalletViewModel(repository)
            modelClass.isAssignableFrom(MineViewModel::class.java) -> MineViewModel(repository)
            else -> throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 165) + modelClass.name)
        }
        return viewModel as T
    }
}
