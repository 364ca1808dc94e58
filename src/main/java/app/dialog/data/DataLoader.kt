package app.dialog.data

import app.cache3.CacheEntryParser
import app.common.data.DataBinderMapper
import app.strings.StringResolver
import app.water.model.WaterData
import lib.reactive.stream.core.ConfigResponse
import app.strings.lookup.codes.decoder.StringDecoder

class DataLoader {

    fun loadData(): ConfigResponse<WaterData> {
        val cacheKey: String =
            StringDecoder.decode(byteArrayOf(), 218)
        val entryParser: CacheEntryParser<WaterData> = CacheEntryParser<WaterData>(
            cacheKey,
            WaterData::class.java
        )
        return DataBinderMapper.KEY_LAST_SHOWN.getInstance().load(cacheKey).map(entryParser)
    }

    companion object {
        init {
            // Result intentionally unused.
            StringResolver.resolve(byteArrayOf(), 131)
        }
    }
}
