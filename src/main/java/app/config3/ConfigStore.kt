/*
 * Stores one UserInfo2 in KeyValueStore and reads it back by parsing the stored string with Gson.
 * save and load build their key with the same decode call.
 */
package app.config3

import app.cache.model.UserInfo2
import app.storage.kv.core.cache.store.KeyValueStore
import support.text.TextDecoder
import com.google.gson.Gson
import oO0O0O0.oo00OOOO.o000OOO

object ConfigStore
{
    // Decodes three values at startup and discards every result.
    init
    {
        TextDecoder.decode(byteArrayOf(), 128)
        o000OOO.oOooo0O(byteArrayOf(), 252)
        TextDecoder.decode(byteArrayOf(), 67)
    }

    fun save(info: UserInfo2)
    {
        // This key must match the one built in load, or saved data will not be found.
        KeyValueStore.instance.put(o000OOO.oOooo0O(byteArrayOf(), 171), info)
    }

    /** The stored user, under the names the repository's flow bodies use. */
    fun getUserInfo(): UserInfo2? = load()

    fun saveUser(info: UserInfo2) = save(info)

    // Returns null when parsing throws. Gson also gives null when no string is stored.
    fun load(): UserInfo2?
    {
        val data = KeyValueStore.instance.getString(o000OOO.oOooo0O(byteArrayOf(), 171))
        return try
        {
            Gson().fromJson(data, UserInfo2::class.java)
        } catch (e: Exception)
        {
            e.printStackTrace()
            null
        }
    }
}
