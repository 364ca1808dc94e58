/*
 * Holds no state. Touching the object runs its initializer, which makes four decoder calls, each
 * with a byte array and a numeric key.
 */
package app.config

import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder

object Bootstrap {

    // 类初始化时调用解码器，结果不保留
    init {
        Base64Decryptor.decodeBase64(byteArrayOf(), 219)
        StringDecoder.decode(byteArrayOf(125), 31)
        StringDecoder.decode(byteArrayOf(-3), 158)
        StringDecoder.decode(byteArrayOf(-108), 240)
    }
}
