/*
 * Holds one private SharedPreferences file, opened once from the application context, and writes
 * string values to it.
 */
package app.cache.livedata

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import app.ui.base.AppComponentHolder
import app.strings.lookup.codes.decoder.StringDecoder

@SuppressLint("StaticFieldLeak")
object PreferenceStore {

    val prefs: SharedPreferences =
        AppComponentHolder.baseAppComponent.application().getSharedPreferences(StringDecoder.decode(byteArrayOf(), 165), Context.MODE_PRIVATE)

    init {
        StringDecoder.decode(byteArrayOf(), 190)
    }

    fun putValue(key: String, value: String) {
        val editor = prefs.edit()
        editor.putString(key, value)
        // commit writes synchronously, so the value is stored when putValue returns; its boolean
        // result is ignored.
        editor.commit()
    }

    val instance: PreferenceStore get() = this

    fun putString(key: String, value: String) = putValue(key, value)

}
