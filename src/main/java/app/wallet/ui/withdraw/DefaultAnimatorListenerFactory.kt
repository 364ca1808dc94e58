package app.wallet.ui.withdraw

import app.cache.expiry.LottieOverlay

object DefaultAnimatorListenerFactory : () -> Any {
    override fun invoke(): LottieOverlay {
        return LottieOverlay()
    }
}
