package app.sync.worker

import app.strings.lookup.codes.decoder.StringDecoder
import app.crypto.base64.Base64Decryptor

/**
 * 统一管理本作用域下的 Preferences key
 */
object PrefKeys {
    init {
        // 解码结果未被使用
        val discardedBytes = byteArrayOf()
        for (i in discardedBytes.size - 1 downTo 1) {
            discardedBytes[i] = (discardedBytes[i].toInt() xor discardedBytes[i - 1].toInt()).toByte()
        }
        discardedBytes[0] = (205 xor discardedBytes[0].toInt()).toByte()
        String(discardedBytes, Charsets.UTF_8)
    }

    // 每个字节与前一个字节异或后还原
    val tagKey: String = run {
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (124 xor bytes[0].toInt()).toByte()
        String(bytes, Charsets.UTF_8)
    }
    val lastRunKey = StringDecoder.decode(byteArrayOf(), 152)
    val activeKey = Base64Decryptor.decode(byteArrayOf(), 199)
    val stateKey = Base64Decryptor.decode(byteArrayOf(), 72)
}
