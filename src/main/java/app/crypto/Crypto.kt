package app.crypto

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.base.AppComponentHolder

/**
 * Keys of the downloader's records ([encode]: a prefix and a code) and the records themselves
 * ([Records]): a download's id kept under its key, in the app's preferences, so that a repeat of the
 * same download is known after a restart too.
 */
object Crypto {

    fun encode(prefix: String, code: String): String = prefix + code

    object Records {
        private const val FILE = "download_records"

        private val prefs
            get() = AppComponentHolder.baseAppComponent.getContext()
                .getSharedPreferences(FILE, Context.MODE_PRIVATE)

        fun store(): Records = this

        /** The value kept under [key] ("" when there is none), as a LiveData that holds it. */
        fun get(key: String): LiveData<String> = MutableLiveData(prefs.getString(key, "") ?: "")

        fun put(key: String, value: String) {
            prefs.edit().putString(key, value).apply()
        }

        fun remove(key: String) {
            prefs.edit().remove(key).apply()
        }
    }
}
