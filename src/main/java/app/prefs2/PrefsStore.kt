package app.prefs2

import app.crypto.base64.Base64Decryptor
import com.tencent.mmkv.MMKV
import oO0O0O0.oo00OOOO.o000OOO

class PrefsStore {

    val mmkv: MMKV = MMKV.defaultMMKV()

    companion object {

        @get:JvmName("lazyInstance") private val instance by lazy { PrefsStore() }

        fun getInstance(): PrefsStore = instance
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

}
