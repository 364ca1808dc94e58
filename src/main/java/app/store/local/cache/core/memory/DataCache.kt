package app.store.local.cache.core.memory

/** A process-wide memory cache: pages hand objects to the next page under a key (the red packet being opened). */
class DataCache private constructor() {

    private val values = HashMap<String, Any?>()

    fun put(key: String, value: Any?) {
        values[key] = value
    }

    fun get(key: String): Any? = values[key]

    companion object {
        @get:JvmName("cache")
        val instance: DataCache by lazy { DataCache() }

        fun getInstance(): DataCache = instance
    }
}
