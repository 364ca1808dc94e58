/*
 * Wraps the default MMKV instance in a lazily created singleton with typed reads that fall back to
 * a caller default and writes by key. saveTimestamp and loadTimestamp decode the same key, so a
 * saved value is read back, and 0 is returned when none was stored.
 */
package app.base

import com.tencent.mmkv.MMKV

import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder

class KeyValueStore private constructor() {
    companion object {
        val instance by lazy { KeyValueStore() }

        /**
         * Goes through instance, so the first call creates the singleton.
         */
        fun putLong(key: String, value: Long) {
            instance.mmkv.encode(key, value)
        }
    }
    /**
     * The !! throws a NullPointerException when the singleton is built if defaultMMKV returns
     * null.
     */
    val mmkv = MMKV.defaultMMKV()!!

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = mmkv.decodeBool(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    fun getInt(key: String, defaultValue: Int): Int = mmkv.decodeInt(key, defaultValue)

    fun saveTimestamp(timestamp: Long) {
        mmkv.encode(StringDecoder.decode(byteArrayOf(), 178), timestamp)
    }

    fun loadTimestamp(): Long {
        return mmkv.decodeLong(StringDecoder.decode(byteArrayOf(), 178), 0)
    }
}
