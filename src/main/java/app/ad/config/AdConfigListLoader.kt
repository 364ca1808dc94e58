package app.ad.config

import com.vimedia.core.kinetic.config.ADConfig
import app.ad.model.AdModel
import ad.manager.core.AdConfig
import app.log.Logger
import app.strings.lookup.codes.decoder.StringDecoder

/**
 * 广告列表加载器
 */
class AdConfigListLoader(private val adPositions: ADConfig.ADPositionList) {
    fun load(): AdModel.AdItemList {
        val adTypes = mutableListOf<AdModel.AdTypeKey>()

        for (adPosition in adPositions) {
            val positionId = adPosition.positionId ?: continue
            val type = adPosition.type ?: continue
            val positionName = adPosition.positionName ?: continue

            adTypes.add(
                AdModel.AdTypeKey(
                    positionId, type, positionName
                )
            )
        }
        Logger.info(
            AdConfig,
            StringDecoder.decode(byteArrayOf(), 131),
            StringDecoder.decode(byteArrayOf(), 3) + adTypes.size + "]"
        )
        return AdModel.AdItemList(adTypes)
    }
}
