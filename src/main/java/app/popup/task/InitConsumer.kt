/*
 * Prepares an ad config by setting a fresh InitConfig placement and adding the owner's popup extra
 * key and value.
 */
package app.popup.task

import app.ad.model.config.AdConfig
import app.auth.result.Consumer
import app.sdk.config.defaults.InitConfig

class InitConsumer(
    private val owner: PopupScenesViewModel
) : Consumer<AdConfig> {
    override fun accept(config: AdConfig) {
        config.placement = InitConfig()
        config.putExtra(owner.popupConfig.extraKey, owner.popupConfig.extraValue)
    }
}
