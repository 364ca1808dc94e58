package app.base.lib.core.data.store

import com.tencent.mmkv.MMKV

/** Flags the app keeps across starts (in MMKV). */
object DebugDataStore {

    @JvmStatic
    fun getData(key: String, defaultValue: Boolean): Boolean = MMKV.defaultMMKV().decodeBool(key, defaultValue)

    @JvmStatic
    fun putData(key: String, value: Boolean) {
        MMKV.defaultMMKV().encode(key, value)
    }
}
