/*
 * Consumer that ignores every AdResult it receives, including null, and has no side effects.
 */
package app.ui.filter.holder

import app.ad.model.AdResult
import app.auth.result.Consumer

object NoOpConsumer : Consumer<AdResult<app.ad.model.config.AdConfig>> {
    override fun accept(value: AdResult<app.ad.model.config.AdConfig>?) {
        // 什么都不干
    }
}
