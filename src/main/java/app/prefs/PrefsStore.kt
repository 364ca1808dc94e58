/*
 * Process-wide holder of one private SharedPreferences file. The file is opened from the app
 * context the first time the object is used.
 */
package app.prefs

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.crypto.base64.Base64Decryptor
import app.framework.lib.base.app.holder.baseAppComponent
import oO0O0O0.oo00OOOO.o000OOO

@SuppressLint("StaticFieldLeak")
object PrefsStore {

    var prefs: SharedPreferences =  baseAppComponent.getContext().getSharedPreferences(Base64Decryptor.decodeBase64(byteArrayOf(), 165), Context.MODE_PRIVATE)

    init {
        o000OOO.oOooo0O(byteArrayOf(), 0)
    }

    //存入字符串并同步提交
    fun putString(key: String, value: String) {
        // Unlike apply, commit blocks the calling thread until the write has finished.
        prefs.edit(commit = true) { putString(key, value) }
    }
}
