package com.base.storage.kv.store.prefs

import app.storage2.PrefsStore

/**
 * Text values by key in the app's SharedPreferences ([PrefsStore]), each kept with the time it was
 * written.
 */
class KeyValueStore private constructor() {

    class Entry(val value: String, val timestamp: Long)

    /** The value kept under [key], "" if none. */
    fun read(key: String): String = PrefsStore.getString2(key)

    /** The value kept under [key] with the time it was written, or null if none. */
    fun readEntry(key: String): Entry? {
        val value = PrefsStore.preferences.getString(key, null) ?: return null
        return Entry(value, PrefsStore.getLong2(key + TIME_SUFFIX, 0L))
    }

    fun write(key: String, value: String) {
        PrefsStore.put(key, value)
        PrefsStore.put(key + TIME_SUFFIX, System.currentTimeMillis())
    }

    companion object {
        private const val TIME_SUFFIX = "#time"

        val instance: KeyValueStore by lazy { KeyValueStore() }
    }
}
