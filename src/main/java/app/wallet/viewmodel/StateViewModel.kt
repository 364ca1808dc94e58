package app.wallet.viewmodel

/** The wallet pages' state model that MineViewModel extends under this name. */
typealias StateViewModel = WalletViewModel
