package app.sdk.config

import app.strings.lookup.codes.decoder.StringDecoder
import app.crypto.base64.Base64Decryptor
import io.reactivex.rxjava3.functions.BiConsumer

interface KeyValueMapper : BiConsumer<String, Int> {

    companion object {
        val begin: Boolean = begin()

        private fun begin(): Boolean {
            // touching Defaults runs its initializer first
            val defaults = Defaults
            Base64Decryptor.decodeBase64(byteArrayOf(), 114)
            StringDecoder.decode(byteArrayOf(), 206)
            Base64Decryptor.decodeBase64(byteArrayOf(), 229)
            StringDecoder.decode(byteArrayOf(), 57)
            return true
        }
    }

    object Defaults {
        init {
            Base64Decryptor.decodeBase64(byteArrayOf(), 200)
            Base64Decryptor.decodeBase64(byteArrayOf(), 239)
            StringDecoder.decode(byteArrayOf(), 148)
            Base64Decryptor.decodeBase64(byteArrayOf(), 198)
        }
    }
}
