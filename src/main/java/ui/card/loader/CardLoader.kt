package ui.card.loader

import app.crypto.base64.Base64Decryptor
import app.cache3.CacheEntryParser
import app.movement.model.MovementData
import app.core.base.common.storage.kv.DataBinderMapper
import io.reactivex.rxjava3.core.Observable as ConfigResponse
import app.strings.lookup.codes.decoder.StringDecoder

class CardLoader {
    companion object {
        // Decoded when the class is loaded; not read by this class.
        val key = StringDecoder.decode(byteArrayOf(), 35)
    }

    fun loadCards(): ConfigResponse<MovementData> {
        // the key the movement page's check saves under (ItemClickListener; the code read Base64Decryptor 16)
        val cacheKey = StringDecoder.decode(byteArrayOf(), 134)
        return DataBinderMapper.KEY_LAST_SHOWN.getInstance()
            .load(cacheKey)
            .map(CacheEntryParser<MovementData, Any>(cacheKey, MovementData::class.java)).map { it as MovementData }
    }
}
