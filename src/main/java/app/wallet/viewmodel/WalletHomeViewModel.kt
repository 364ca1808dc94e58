package app.wallet.viewmodel

import app.rpg.repository.RpgRepository

/** The wallet's home (sign-in) page model. */
open class WalletHomeViewModel(repository: RpgRepository) : WalletViewModel(repository)
