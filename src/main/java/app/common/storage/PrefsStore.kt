package app.common.storage

import com.tencent.mmkv.MMKV

/** The app's default key-value store (MMKV's default instance), as the sync switch reads and keeps its state. */
object PrefsStore {

    private val mmkv: MMKV
        get() = MMKV.defaultMMKV()!!

    fun getBoolean(key: String, def: Boolean): Boolean = mmkv.decodeBool(key, def)

    fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    fun getLong(key: String, def: Long): Long = mmkv.decodeLong(key, def)

    fun putLong(key: String, value: Long) {
        mmkv.encode(key, value)
    }
}
