package app.ui.filter.holder

import app.ad.model.AdResult
import app.auth.result.Consumer

object NoOpConsumer : Consumer<AdResult> {
    override fun accept(value: AdResult?) {
        // 什么都不干
    }
}
