package ui.card.loader

import app.crypto.base64.Base64Decryptor
import app.cache3.CacheEntryParser
import app.movement.model.MovementData
import app.storage.config.remote.cache.core.Cache
import net.result.model.config.ConfigResponse
import app.strings.lookup.codes.decoder.StringDecoder

class CardLoader {
    companion object {
        // Decoded when the class is loaded; not read by this class.
        val key = StringDecoder.decode(byteArrayOf(), 35)
    }

    fun loadCards(): ConfigResponse<MovementData> {
        val cacheKey = Base64Decryptor.decrypt(byteArrayOf(), 16)
        return Cache.Builder.getInstance()
            .load(cacheKey)
            .fetch(CacheEntryParser(cacheKey, MovementData::class.java))
    }
}
