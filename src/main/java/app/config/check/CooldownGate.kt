package app.config.check

import app.core.toggle.BaseToggle
import app.crypto.base64.Base64Decryptor
import app.debug.AppInitializer
import app.storage2.PrefsStore
import app.strings.lookup.codes.decoder.StringDecoder

class CooldownGate : BaseToggle() {

    // Last time stored in the preference store
    val deadline: Long
        get() = PrefsStore.get(StringDecoder.decode(byteArrayOf(), 177), 0L)

    override  fun getTimeout(wsUrl: Int): Long {
        val elapsed = System.currentTimeMillis() - deadline
        return if (elapsed < 3_600_000L) 3_600_000L - elapsed else 3_600_000L
    }

    override  suspend fun awaitState(): Boolean {
        val elapsed = System.currentTimeMillis() - deadline
        return if (elapsed < 3_600_000L) {
            true
        } else {
            if (AppInitializer.isInitialized) {
                AppInitializer.appInfo.clearCache()
                AppInitializer.appInfo.reset()
                val currentTime = System.currentTimeMillis()
                PrefsStore.put(
                    StringDecoder.decode(
                        byteArrayOf(), 177
                    ), currentTime
                )
            }
            true
        }
    }

    companion object {
        // Decoder calls that run once when the class is loaded
        init {
            Base64Decryptor.decodeBase64(byteArrayOf(), 106)
            StringDecoder.decode(byteArrayOf(), 31)
        }
    }
}
