/*
 * Keeps integers in the default MMKV store through one lazily created shared instance; keys are
 * decoded at each call, and reads return 0 when a key is absent.
 */
package app.common.util

import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder
import com.tencent.mmkv.MMKV

/**
 * SP存储管理
 */

class PreferenceStore private constructor() {

    // 单例：首次访问时延迟创建
    companion object {
        // 静态持有单例实例，确保类加载后不会重复创建
        val instance: PreferenceStore by lazy { PreferenceStore() }
    }

    // 统一MMKV实例
    val store: MMKV = MMKV.defaultMMKV()

    // 存储计数器
    fun writeCounter(value: Int) {
        // Same decode arguments as readCounter, so readCounter returns this value.
        store.encode(StringDecoder.decode(byteArrayOf(),213), value)
    }

    // 读取计数器
    fun readCounter(): Int = store.decodeInt(StringDecoder.decode(byteArrayOf(),213), 0)

    // 读取偏移量
    fun readOffset(): Int = store.decodeInt(StringDecoder.decode(byteArrayOf(),28), 0)

    // 读取总量
    fun readTotal(): Int = store.decodeInt(StringDecoder.decode(byteArrayOf(),57), 0)

}
