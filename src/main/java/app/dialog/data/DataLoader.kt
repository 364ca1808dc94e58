/*
 * Loads a WaterData value from key-value storage. One decoded key names both the entry to fetch
 * and the parser that maps it.
 */
package app.dialog.data

import app.cache3.CacheEntryParser
import app.core.base.common.storage.kv.DataBinderMapper
import app.strings.StringResolver
import app.water.model.WaterData
import io.reactivex.rxjava3.core.Observable as ConfigResponse
import app.strings.lookup.codes.decoder.StringDecoder
import support.text.TextDecoder

class DataLoader {

    fun loadData(): ConfigResponse<WaterData> {
        val cacheKey: String =
            TextDecoder.decode(byteArrayOf(), 107)
        val entryParser: CacheEntryParser<WaterData, Any> = CacheEntryParser<WaterData, Any>(
            cacheKey,
            WaterData::class.java
        )
        // The mapped entry is cast to WaterData, so any other type fails the stream with
        // ClassCastException.
        return DataBinderMapper.KEY_LAST_SHOWN.getInstance().load(cacheKey).map(entryParser).map { it as WaterData }
    }

    companion object {
        init {
            // Result intentionally unused.
            StringResolver.resolve(byteArrayOf(), 131)
        }
    }
}
