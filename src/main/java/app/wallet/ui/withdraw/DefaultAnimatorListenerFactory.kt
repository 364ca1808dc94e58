package app.wallet.ui.withdraw

import app.cache.expiry.LottieOverlay

object DefaultAnimatorListenerFactory : () -> Any {
    /** The factory, typed for the lazy finger guide of CommonWithdrawView. */
    val instance: () -> LottieOverlay
        get() = { invoke() }

    override fun invoke(): LottieOverlay {
        return LottieOverlay()
    }
}
