/*
 * Persists Long values in the default MMKV instance through one lazily created shared PrefsStore.
 * Most keys are computed on each call by o000OOO.oOooo0O or Base64Decryptor.decodeBase64, while
 * the agreement time uses a fixed key.
 */
package app.prefs2

import app.crypto.base64.Base64Decryptor
import com.tencent.mmkv.MMKV
import oO0O0O0.oo00OOOO.o000OOO

class PrefsStore {

    val mmkv: MMKV = MMKV.defaultMMKV()

    companion object {

        private val store by lazy { PrefsStore() }

        fun getInstance(): PrefsStore = store

        private const val AGREE_TIME = "agree_time"
    }

    fun setPrimaryValue(value: Long){
        mmkv.encode(o000OOO.oOooo0O(ByteArray(0), 192), value)
    }


    fun setSecondaryValue(value: Long){
        mmkv.encode(o000OOO.oOooo0O(ByteArray(0), 55), value)
    }

    fun setExtraValue(value: Long){
        mmkv.encode(Base64Decryptor.decodeBase64(ByteArray(0), 99), value)
    }

    fun getSavedValue() : Long{
        return mmkv.decodeLong(Base64Decryptor.decodeBase64(ByteArray(0), 92), 0)
    }

    /** When the user agreed to the agreements (0: not yet). */
    fun saveAgreeTime(time: Long) {
        mmkv.encode(AGREE_TIME, time)
    }

    /**
     * Returns 0 when no agreement time was ever saved, which matches the not-yet meaning above.
     */
    fun getAgreeTime(): Long = mmkv.decodeLong(AGREE_TIME, 0)

}
