package app.wallet.ui.item

import com.mc.cpyr.rpg.main.ui.wallet.WalletFragment

/** The page whose wallet items the click listener selects. */
typealias ItemHost = WalletFragment

val ItemHost.wallet: WalletFragment get() = this
