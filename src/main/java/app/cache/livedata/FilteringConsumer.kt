package app.cache.livedata

import app.ad.model.AdInfo
import app.ad.model.config.AdConfig
import app.auth.result.Consumer

class FilteringConsumer(private val delegate: Consumer<AdInfo>) : Consumer<AdInfo> {

    override fun accept(adInfo: AdInfo) {
        // The status at position 6 carries an AdConfig payload; its code is read but not used.
        if (adInfo.status.ordinal == 6) {
            val code = (adInfo.payload as AdConfig).code
        }
        delegate.accept(adInfo)
    }
}
