package app.config

import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder

class NullHolderA {

    companion object {
        @JvmField
        val NULL_INSTANCE: NullHolderA? = null

        // a key table for AnnotatedFieldNamer; its names are hidden strings that are gone, so it knows no key
        fun getStringValue(key: String): String? = null

        // 类初始化时调用解码器，结果不保留
        init {
            StringDecoder.decode(byteArrayOf(68, 117), 55)
            Base64Decryptor.decodeBase64(byteArrayOf(), 250)
        }
    }
}
