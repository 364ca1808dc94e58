package app.storage.kv.core.cache.store

import com.google.gson.Gson

/** The key-value store of the red-packet user (app.config3.ConfigStore): objects kept as JSON in the app's preferences. */
class KeyValueStore private constructor() {

    private val store = com.base.storage.kv.store.prefs.KeyValueStore.instance

    fun put(key: String, value: Any) {
        store.write(key, Gson().toJson(value))
    }

    fun getString(key: String): String? = store.readEntry(key)?.value

    companion object {
        val instance: KeyValueStore by lazy { KeyValueStore() }
    }
}
