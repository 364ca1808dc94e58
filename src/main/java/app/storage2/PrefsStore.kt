/*
 * Holds one app-wide SharedPreferences and one shared editor, both created lazily on first access.
 * It offers typed reads and a single generic write.
 */
package app.storage2

import android.content.SharedPreferences

object PrefsStore {
    val preferences: SharedPreferences by lazy(PrefsProvider())
    /**
     * The editor is made once and reused, so every put shares it. First touching it also opens the
     * preferences.
     */
    val editor: SharedPreferences.Editor by lazy(PrefsEditorFactory())

    fun getLong2(key: String, defaultValue: Long): Long {
        return preferences.getLong(key, defaultValue)
    }

    fun get(key: String, defaultValue: Long): Long = getLong2(key, defaultValue)

    /**
     * A stored null also falls back to defaultVale.
     */
    fun getString2(key: String, defaultVale: String = ""): String = preferences.getString(key, defaultVale) ?: defaultVale

    fun getString(key: String): String = getString2(key)

    // Stores the value with the editor method matching its type and commits right away.
    fun <T> put(key: String, value: T) {
        // Values of any other type write nothing, yet the commit below still runs.
        when (value) {
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is String -> editor.putString(key, value)
            is Float -> editor.putFloat(key, value)
        }
        editor.commit()
    }
}
