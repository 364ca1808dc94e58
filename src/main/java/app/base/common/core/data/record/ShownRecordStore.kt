package app.base.common.core.data.record

import com.tencent.mmkv.MMKV

/** Keeps, per key, a count and the time it was last saved. */
object ShownRecordStore {

    class Record(@JvmField val count: Int, @JvmField val timeMillis: Long)

    /** The record saved under [key], or null when none was saved. */
    @JvmStatic
    fun getRecord(key: String): Record? {
        val store = MMKV.defaultMMKV()
        val count = store.decodeInt(key, -1)
        if (count < 0) {
            return null
        }
        return Record(count, store.decodeLong(key + TIME_SUFFIX, 0L))
    }

    /** Saves [count] under [key], stamped with the current time. */
    @JvmStatic
    fun saveCount(key: String, count: Int) {
        val store = MMKV.defaultMMKV()
        store.encode(key, count)
        store.encode(key + TIME_SUFFIX, System.currentTimeMillis())
    }

    private const val TIME_SUFFIX = "#time"
}
