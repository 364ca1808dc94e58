package app.wallet.viewmodel

import app.rpg.repository.RpgRepository
import app.ui.base.binding.StateViewModel

open class WalletViewModel2(
    val repository: RpgRepository
) : StateViewModel()
