/*
 * Builds signed request parameters and exposes device details. toPairs flattens an object into
 * name/value pairs through Gson and JSONObject. buildSignature sorts such a list and signs it with
 * an MD5 over the joined values and the app key. It then adds the signature to the same list and
 * returns the nonempty entries as Base64URL JSON. The getters read a secure setting and Build
 * fields on each access.
 */
package app.cache.livedata

import android.annotation.SuppressLint
import android.os.Build
import android.provider.Settings
import android.util.Log
import app.ui.base.AppComponentHolder
import app.log.ErrorTracker
import app.core.log.config.LogConfig
import app.debug.AppInitializer
import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder
import com.google.gson.Gson
import okio.ByteString.Companion.encodeUtf8
import org.json.JSONObject
import java.util.Locale

object DeviceParams {

    @JvmStatic
    @get:SuppressLint("HardwareIds")
    val androidId: String
        get() {
            // Resolved from the application context on every access, and the value is logged
            // before it is returned.
            val context = AppComponentHolder.baseAppComponent.application()
            val androidId = Settings.Secure.getString(
                context.contentResolver,
                StringDecoder.decode(byteArrayOf(), 181)
            )

            Log.i(StringDecoder.decode(byteArrayOf(), 191), StringDecoder.decode(byteArrayOf(), 6) + androidId)
            return androidId
        }

    /**
     * Sorts the parameters by name, appends an MD5 signature built with the app key
     * and returns the non-empty parameters as Base64URL-encoded JSON.
     */
    @JvmStatic
    fun buildSignature(params: MutableList<Pair<String, String?>>): String {
        // Sorting happens in place and reorders the caller's list. Null entries go last and the
        // rest sort by name, so the signed string does not depend on input order.
        params.sortWith(kotlin.Comparator { a: Pair<String, String?>?, b: Pair<String, String?>? ->
            when {
                a == null && b == null -> 0
                a == null -> 1
                b == null -> -1
                else -> a.first.compareTo(b.first)
            }
        })
        // Null or empty values and one named key are left out of the signed string. For example,
        // [(b,2),(a,1),(c,)] signs a=1 then b=2.
        val filteredParams = params.filter {
            !it.second.isNullOrEmpty() && it.first != StringDecoder.decode(byteArrayOf(), 42)
        }
        val joinedValues = filteredParams.joinTo(
            buffer = StringBuilder(),
            separator = Base64Decryptor.decrypt(byteArrayOf(), 36),
            transform = PairFormatter
        )
        val rawString = joinedValues.append(Base64Decryptor.decrypt(byteArrayOf(), 205)).append(AppInitializer.appInfo.appKey).toString()
        if (LogConfig.isEnabled(1)) {
            ErrorTracker.tag(Base64Decryptor.decrypt(byteArrayOf(), 24) + DeviceParams::class.java.simpleName)
                .log(Base64Decryptor.decrypt(byteArrayOf(), 70) + rawString)
        }
        val sign = rawString.encodeUtf8().md5().hex().uppercase(Locale.getDefault())
        // The signature entry is appended to the caller's list after sorting, so it comes last and
        // is serialized with the other nonempty entries.
        params.add(Pair(StringDecoder.decode(byteArrayOf(), 82), sign))
        val jsonMap = params
            .filter { !it.second.isNullOrEmpty() }
            .associate { it.first to it.second }
        val jsonString = try {
            Gson().toJson(jsonMap)
        } catch (e: Exception) {
            e.printStackTrace(); null
        }
        if (LogConfig.isEnabled(1)) {
            ErrorTracker.tag(StringDecoder.decode(byteArrayOf(), 19) + DeviceParams::class.java.simpleName)
                .log(Base64Decryptor.decrypt(byteArrayOf(), 214) + jsonString)
        }
        // If Gson fails, jsonString is null and the method returns an empty string.
        return jsonString?.let { it.encodeUtf8().base64Url() }.orEmpty()
    }

    @JvmStatic
    fun toPairs(obj: Any): MutableList<Pair<String, String?>> {
        val pairs = mutableListOf<Pair<String, String?>>()
        // Top-level values are turned into strings, so nested objects become JSON text. A
        // serialization failure returns an empty list.
        val jsonString = try {
            Gson().toJson(obj)
        } catch (e: Exception) {
            e.printStackTrace(); null
        }
        jsonString?.let {
            val jsonObject = JSONObject(it)
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val value = jsonObject.get(key).toString()
                pairs.add(key to value)
            }
        }
        return pairs
    }

    @JvmStatic
    val brand: String
        get() = Build.BRAND

    @JvmStatic
    val model: String
        get() = Build.MODEL
}
