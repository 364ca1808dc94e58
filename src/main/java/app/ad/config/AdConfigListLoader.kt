/*
 * Converts an ADConfig.ADPositionList into an AdItemList of AdTypeKey entries, one per usable
 * position, and logs how many were kept.
 */
package app.ad.config

import com.vimedia.core.kinetic.config.ADConfig
import app.ad.model.config.AdTypeKey
import app.ad.model.config.AdItemList
import ad.manager.core.AdLog as AdConfig
import app.log.LogHelper
import app.strings.lookup.codes.decoder.StringDecoder

/**
 * 广告列表加载器
 */
class AdConfigListLoader(private val adPositions: ADConfig.ADPositionList) {
    fun load(): AdItemList {
        val adTypes = mutableListOf<AdTypeKey>()

        for (adPosition in adPositions) {
            // A position missing its id, type or name is skipped without notice, so the result may
            // be shorter than the input.
            val positionId = adPosition.positionId ?: continue
            val type = adPosition.type ?: continue
            val positionName = adPosition.positionName ?: continue

            adTypes.add(
                AdTypeKey(
                    positionId, type, positionName
                )
            )
        }
        // The logged count is the number of kept keys, not the number of input positions.
        LogHelper.info(
            AdConfig,
            StringDecoder.decode(byteArrayOf(), 131),
            StringDecoder.decode(byteArrayOf(), 3) + adTypes.size + "]"
        )
        return AdItemList(adTypes)
    }
}
