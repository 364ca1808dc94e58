/*
 * Fetches the app configuration, an event-report page and a list of sync tasks from a remote API,
 * and persists the configuration and page as JSON in a key-value store. Each network method runs
 * on the IO dispatcher, builds request parameters from RequestSigner.commonParams, signs them and
 * calls the lazily built Retrofit service. Failures are caught and turned into an ApiResponse with
 * code -1 rather than thrown. getConfig also reports analytics events before the call, when the
 * reply has no data, and on each failure. Each write/read pair uses the same store key, so
 * read-back only finds what its matching write stored.
 */
package app.network.interceptor

import android.net.ParseException
import com.base.storage.kv.store.prefs.KeyValueStore
import app.strings.lookup.codes.decoder.StringDecoder
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import app.network.http.ApiClient
import app.network.ServerUrl
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory as NetworkErrorHandler
import app.debug.AppInitializer
import app.debug.Debugger
import app.debug.EventDispatcher
import com.tz.gg.appproxy.config.ApiResponseException
import app.config.AppConfig
import app.config.EventReport
import app.config.ParamBuilder
import app.ads.config.model.AnnotatedFieldNamer
import app.sign.request.AppConfigApi
import app.sign.request.RequestSigner
import app.cache.model.ApiResponse
import app.net.model.SyncTask
import app.cache.source.CacheStore
import app.proxy.launch.ProxySettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.ByteString.Companion.encodeUtf8
import org.json.JSONException
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import support.text.TextDecoder
import java.lang.reflect.Type
import java.net.ConnectException
import java.net.UnknownHostException

/**
 * Implements CacheStore; holds no mutable state besides the lazily created service, so calls can
 * run concurrently.
 */
internal class AppConfigImpl : CacheStore {

    /**
     * Built on first access only, so the HTTP client, Gson and base URL are not set up until the
     * first network call.
     */
    private val apiService: AppConfigApi by lazy {
        val gson = com.google.gson.Gson().newBuilder()
            .setFieldNamingStrategy(AnnotatedFieldNamer())
            .create()

        // The interceptors come from InterceptorInstaller, so any header or logging behaviour
        // shared with other clients is applied here too.
        val okHttpClient = ApiClient.buildClient(InterceptorInstaller.instance)

        // Retrofit asks call adapter factories in the order added, so the RxJava3 adapter gets the
        // first chance at each return type and the coroutine adapter handles the rest.
        Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(ServerUrl.of(TextDecoder.decode(byteArrayOf(), 123)))
            .addCallAdapterFactory(
                retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.createWithScheduler(io.reactivex.rxjava3.schedulers.Schedulers.io())
            )
            .addCallAdapterFactory(NetworkErrorHandler())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(AppConfigApi::class.java)
    }

    private companion object {
        init {
            // Decoded at class load; the results are not used
            StringDecoder.decode(byteArrayOf(), 7)
            TextDecoder.decode(byteArrayOf(), 214)
            StringDecoder.decode(byteArrayOf(), 236)
        }
    }

    /**
     * Reports an attempt event, then sends a signed, Base64URL-packed query; always returns a
     * response and never throws.
     */
    override suspend fun getConfig(): ApiResponse<AppConfig> =
        withContext(Dispatchers.IO) {
            val requestParams: MutableList<Pair<String, String>> = RequestSigner.commonParams()
            // Pair is built but not added to the params
            Pair(
                TextDecoder.decode(byteArrayOf(), 28),
                if (ProxySettings.instance.isFirstRun()) StringDecoder.decode(byteArrayOf(), 11)
                else TextDecoder.decode(byteArrayOf(), 48)
            )

            // Read up front but used only after signing, so its value never enters the signature.
            val toggle = Debugger.instance.hasMarker()

            // Generate signature
            requestParams.sortWith(RequestSigner.PairKeyComparator)
            val appInfo = AppInitializer.appInfo
            // The signature input is the sorted, joined params, then a separator, then the app
            // key; sorting first keeps the digest independent of the order commonParams returns.
            val signCore = RequestSigner.joinParams(requestParams) + StringDecoder.decode(byteArrayOf(), 241) + appInfo.appKey
            val signature = signCore.encodeUtf8().md5().hex()
            // Appended after hashing, so the signature never covers itself; the list is no longer
            // sorted from here on.
            requestParams.add(TextDecoder.decode(byteArrayOf(), 9) to signature)

            // Added after the signature is computed, so this flag travels outside the signed
            // content.
            requestParams.add(
                StringDecoder.decode(byteArrayOf(), 172) to
                    if (toggle) StringDecoder.decode(byteArrayOf(), 15) else TextDecoder.decode(byteArrayOf(), 189)
            )

            // Serialize the params and encode them as Base64URL
            val orderedQuery = RequestSigner.joinParams(requestParams)
            // Base64URL avoids '+' and '/' so the whole query fits in a single URL-safe value.
            val base64Url: String = orderedQuery.encodeUtf8().base64Url()

            try {
                EventDispatcher.report(StringDecoder.decode(byteArrayOf(), 4))
                val result = apiService.getAppConfig(base64Url).await()
                // A null payload is not an error: one event is sent if the server reported
                // success, another if it did not, and the result is still returned unchanged.
                if (result.data == null) {
                    if (result.isOk()) {
                        EventDispatcher.dispatch(
                            TextDecoder.decode(byteArrayOf(), 20),
                            ParamBuilder.buildParams(StringDecoder.decode(byteArrayOf(), 133))
                        )
                    } else {
                        EventDispatcher.dispatch(
                            TextDecoder.decode(byteArrayOf(), 40),
                            ParamBuilder.buildParams(TextDecoder.decode(byteArrayOf(), 145))
                        )
                    }
                }
                result
            } catch (e: Exception) {
                val eventBytes = byteArrayOf()
                // Walking from the end down to index 1 means each byte is XORed with its neighbour
                // before that neighbour is changed, so every step uses the original preceding
                // byte.
                for (i in eventBytes.size - 1 downTo 1) {
                    eventBytes[i] = (eventBytes[i].toInt() xor eventBytes[i - 1].toInt()).toByte()
                }
                // The guard keeps an empty array from failing on index 0; the first byte has no
                // predecessor, so it is mixed with a fixed constant instead.
                if (eventBytes.isNotEmpty()) eventBytes[0] = (252 xor eventBytes[0].toInt()).toByte()
                val eventId = String(eventBytes, Charsets.UTF_8)
                // The first matching branch wins; only HttpException and ApiResponseException add
                // a server-supplied code, the rest send a fixed value per failure kind.
                val extra = when (e) {
                    is HttpException -> mapOf(
                        StringDecoder.decode(byteArrayOf(), 206) to e.code().toString()
                    )
                    is JsonParseException -> mapOf(
                        StringDecoder.decode(byteArrayOf(), 61) to TextDecoder.decode(byteArrayOf(), 98)
                    )
                    is JSONException -> mapOf(
                        TextDecoder.decode(byteArrayOf(), 202) to TextDecoder.decode(byteArrayOf(), 84)
                    )
                    is ParseException -> mapOf(
                        TextDecoder.decode(byteArrayOf(), 231) to TextDecoder.decode(byteArrayOf(), 154)
                    )
                    is ConnectException -> mapOf(
                        TextDecoder.decode(byteArrayOf(), 229) to TextDecoder.decode(byteArrayOf(), 185)
                    )
                    is UnknownHostException -> mapOf(
                        TextDecoder.decode(byteArrayOf(), 189) to StringDecoder.decode(byteArrayOf(), 223)
                    )
                    is ApiResponseException -> mapOf(
                        StringDecoder.decode(byteArrayOf(), 98) to TextDecoder.decode(byteArrayOf(), 198) + e.respCode
                    )
                    else -> mapOf(
                        StringDecoder.decode(byteArrayOf(), 211) to StringDecoder.decode(byteArrayOf(), 46)
                    )
                }
                EventDispatcher.dispatch(eventId, extra)
                // e.message may be null, and toString then gives the text "null" rather than an
                // empty message.
                ApiResponse(code = -1, message = e.message.toString())
            }
        }

    override fun getLastUpdated(): Long {
        // Returns 0 when the store has no entry for the key, which callers can treat as never
        // updated.
        return KeyValueStore.instance.readEntry(StringDecoder.decode(byteArrayOf(), 88))?.timestamp ?: 0L
    }

    override suspend fun readConfig(): ApiResponse<AppConfig>? =
        withContext(Dispatchers.IO) {
            val json = KeyValueStore.instance.read(StringDecoder.decode(byteArrayOf(), 142))
            // An empty stored string means nothing was written, so null is returned without
            // parsing.
            if (json.isNotEmpty()) {
                val type: Type = object : TypeToken<ApiResponse<AppConfig>>() {}.type
                try {
                    // Plain Gson is used here and in writeConfig, unlike the annotated naming in
                    // the service, so stored JSON round-trips with default field names; corrupt
                    // JSON yields null.
                    com.google.gson.Gson().fromJson<ApiResponse<AppConfig>>(json, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else null
        }

    override suspend fun loadPage(): ApiResponse<EventReport> =
        withContext(Dispatchers.IO) {
            // 1) base params
            val requestParams: MutableList<Pair<String, String>> = RequestSigner.commonParams()
            // 2) pair built but not added to the params
            Pair(TextDecoder.decode(byteArrayOf(), 53), AppInitializer.appInfo.deviceId)
            // 3) sign it
            val signed = RequestSigner.sign(requestParams)
            try {
                apiService.getActive(signed).await()
            } catch (e: Exception) {
                ApiResponse(code = -1, message = e.message.toString())
            }
        }

    override suspend fun getAppVersions(): ApiResponse<List<SyncTask>> =
        withContext(Dispatchers.IO) {
            // Same signing path as loadPage; any failure, including a network error, becomes code
            // -1.
            val signed = RequestSigner.sign(RequestSigner.commonParams())
            try {
                apiService.getAppVersions(signed).await()
            } catch (e: Exception) {
                ApiResponse(code = -1, message = e.message.toString())
            }
        }

    override suspend fun insertPage(response: ApiResponse<EventReport>): Boolean =
        withContext(Dispatchers.IO) {
            val json: String? = try {
                Gson().toJson(response)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // Nothing is written when serialization fails or yields an empty string, and false
            // tells the caller the store was left unchanged.
            if (!json.isNullOrEmpty()) {
                KeyValueStore.instance.write(StringDecoder.decode(byteArrayOf(), 130), json)
                true
            } else false
        }

    override suspend fun writeConfig(response: ApiResponse<AppConfig>): Boolean =
        withContext(Dispatchers.IO) {
            val json: String? = try {
                com.google.gson.Gson().toJson(response)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (!json.isNullOrEmpty()) {
                // Uses the same key readConfig reads, so a successful write is what the next
                // readConfig returns.
                KeyValueStore.instance.write(StringDecoder.decode(byteArrayOf(), 142), json)
                true
            } else {
                false
            }
        }

    override suspend fun deletePage(): ApiResponse<EventReport>? =
        withContext(Dispatchers.IO) {
            // Reads the JSON insertPage stored under the same key and parses it; returns null if
            // nothing is stored or parsing fails.
            val json = KeyValueStore.instance.read(StringDecoder.decode(byteArrayOf(), 130))
            if (json.isNotEmpty()) {
                val type: Type = object : TypeToken<ApiResponse<EventReport>>() {}.type
                try {
                    com.google.gson.Gson().fromJson<ApiResponse<EventReport>>(json, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else null
        }

}
