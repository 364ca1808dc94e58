/*
 * A shared no-op () -> Unit for places that require a callback.
 */
package app.wallet.ui.listeners

object DefaultValueProvider : () -> Unit {
    override fun invoke() {
        /**
         * empty method
         */
    }

}
