/*
 * Keeps one shared store of tab items keyed by their type. It also holds a feed configuration that
 * is parsed once from a decoded JSON string the first time it is read.
 */
package app.mirorio.cache.store

import app.feed.model.Feed
import app.ui.tabs.style.TabItem
import com.google.gson.Gson

class MirorioStore
{
    // Each type holds a single entry, so putting another item of the same type replaces the
    // earlier one.
    val pages : MutableMap<Int, TabItem> by lazy { mutableMapOf() }

    val config : Feed? by lazy {
        val letterCount = app.crypto.base64.Base64Decryptor.decodeBase64(byteArrayOf(), 77)
        app.crash.LogHelper.info(app.crypto.base64.Base64Decryptor.decodeBase64(byteArrayOf(), 7), app.crypto.base64.Base64Decryptor.decodeBase64(byteArrayOf(), 136) + letterCount)

        try {
            // Malformed text yields null rather than an exception, and lazy caches that null as
            // well.
            Gson().fromJson(letterCount, Feed::class.java)
        } catch (e : Exception) {
            e.printStackTrace()
            null
        }

    }

    fun putEntry(entity : TabItem) : Unit = with(receiver = pages) {

        val key = entity.getType()
        val value = entity
        put(key = key, value = value)

    }

    companion object
    {
        private val instanceLazy : Lazy<MirorioStore> = lazy { MirorioStore() }
        // The store is built on first read, and lazy's default synchronized mode keeps it to one
        // per process.
        val instance : MirorioStore by instanceLazy

        init {
            app.crypto.base64.Base64Decryptor.decodeBase64(byteArrayOf(), 90)
        }
    }
}
