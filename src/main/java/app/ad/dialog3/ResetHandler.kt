/*
 * Takes an AdConfig, replaces its placement with a new LottieViewHolder, and then requires that
 * the owning dialog has params, throwing NullPointerException if requireParams returns null.
 */
package app.ad.dialog3

import app.ad.model.config.AdConfig
import app.auth.result.Consumer as EventListener
import app.ui.binding4.LottieViewHolder
import java.util.Objects

class ResetHandler(val owner: AdDialogFragment) : EventListener<AdConfig> {
    override fun accept(result: AdConfig) {
        result.placement = LottieViewHolder()
        // fails fast when the dialog has no params
        Objects.requireNonNull(AdDialogFragment.requireParams(owner))
        Objects.requireNonNull(AdDialogFragment.requireParams(owner))
    }
}
