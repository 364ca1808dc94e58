/*
 * Loads ad placement configuration and, once an activity has loaded, schedules a single background
 * preload of ads. fetchConfig builds a config root from the source's ad positions, stores either a
 * success or a failure result in the shared configResult, and then calls loadConfig. loadConfig
 * proceeds only when that result is successful and the activity tracker reports loaded. It then
 * sets the loading flag and launches an IO coroutine that waits five seconds, collects platform
 * keys for the values 0, 1 and 2, drops blocked keys and enqueues one load task per remaining key.
 * requestConfig wraps a stored string in a request id.
 */
package app.ad.config

import ad.cache.load.AdPool
import ad.cache.load.AdLoadTask as PreloadAdTask
import ad.manager.load.AdLoadManager
import ad.manager.core.QueryBuilder as AdConfig
import ad.manager.core.AdLog
import app.ad.model.AdId as ConfigRequest
import app.ad.model.config.AdItemList as AdConfigRoot
import app.ad.model.config.AdTypeKey
import app.ad.model.config.AdConfig as Placement
import app.ad.session.ActivityTracker
import app.auth.result.ApiResult
import app.core.config.source.ConfigSource
import android.content.SharedPreferences as KeyValueStore
import app.crypto.builder.BuilderStringDecoder
import app.strings.lookup.codes.decoder.StringDecoder
import app.crypto.base64.Base64Decryptor
import com.vimedia.core.kinetic.config.ADConfig
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ConfigHelper {
    // Set once preloading has been started; never reset.
    private var loading: AtomicBoolean = AtomicBoolean(false)

    suspend fun fetchConfig(): Job? {
        // Any exception here, including the null-config and empty-positions checks, becomes a
        // result with code 1 and the exception message, so fetchConfig does not throw for those
        // cases.
        val result: ApiResult<AdConfigRoot> = try {
            val root = loadAdPositions(ConfigSource.getInstance().adConfig)
            ApiResult(0, StringDecoder.decode(byteArrayOf(), 69), root)
        } catch (e: Exception) {
            e.printStackTrace()
            ApiResult(1, e.message)
        }
        // This must be written before loadConfig runs, because loadConfig reads this same value to
        // decide whether to preload.
        AdConfig.getInstance().configResult.value = result
        return loadConfig()
    }

    fun loadConfig(): Job? {
        // Once a preload has been scheduled, later calls return null here without logging.
        if (loading.get()) return null

        val result = AdConfig.getInstance().configResult.value

        if (result != null && result.isSuccess()) {
            val loaded = ActivityTracker.instance.loaded.get()
            // The loading flag is still unset on this path, so a later call can try again once the
            // activity has loaded.
            if (!loaded) {
                AdLog.warn(
                    StringDecoder.decode(byteArrayOf(), 107),
                    BuilderStringDecoder.decodeInto(
                        byteArrayOf(),
                        105,
                        StringBuilder().append(StringDecoder.decode(byteArrayOf(), 235)).append(loaded)
                    )
                )
                return null
            }

            // The flag is set before launching, so calls made during the five-second wait already
            // return null.
            loading.set(true)

            return GlobalScope.launch(Dispatchers.IO) {
                // Enabled and root are read only after this delay, so changes made during the wait
                // are picked up.
                delay(5000)

                val pool = AdPool.instance

                val tasks = if (!AdConfig.getInstance().enabled) {
                    AdLog.info(StringDecoder.decode(byteArrayOf(), 38), Base64Decryptor.decodeBase64(byteArrayOf(), 255))
                    null
                } else {
                    val root = AdConfig.getInstance().root
                    if (root == null) {
                        AdLog.info(StringDecoder.decode(byteArrayOf(), 224), StringDecoder.decode(byteArrayOf(), 133))
                        null
                    } else {
                        // The set drops duplicate keys while keeping first-seen order. For
                        // example, if the queries for 0 and 1 both return key A, only one task is
                        // built for A.
                        val task = LinkedHashSet<AdTypeKey>()
                        pool.getAdPlatforms(root, 0)?.let { task.addAll(it) }
                        pool.getAdPlatforms(root, 1)?.let { task.addAll(it) }
                        pool.getAdPlatforms(root, 2)?.let { task.addAll(it) }
                        // An empty set yields null rather than an empty list, so the log below
                        // prints null as the count.
                        if (task.isEmpty()) null
                        else task
                            .filterNot { typeKey -> pool.isBlocked(typeKey) }
                            .map { typeKey -> PreloadAdTask(Placement(typeKey.name), typeKey) }
                    }
                }
                AdLog.info(
                    StringDecoder.decode(byteArrayOf(), 159),
                    "${StringDecoder.decode(byteArrayOf(), 91)}${tasks?.size}]"
                )
                tasks?.forEach { task -> AdLoadManager.instance.enqueue(task) }
            }
        }

        // This is reached only when the result is null or failed, since the success path returns
        // earlier.
        AdLog.warn(
            StringDecoder.decode(byteArrayOf(), 104),
            BuilderStringDecoder.decodeInto(
                byteArrayOf(),
                215,
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), 32)).append(result?.isSuccess())
            )
        )
        return null
    }

    suspend fun requestConfig(store: KeyValueStore?): ConfigRequest {
        // A missing store throws rather than falling back to a default.
        val store = store ?: throw NullPointerException(Base64Decryptor.decodeBase64(byteArrayOf(), 234))

        // Both an absent key and a null return become an empty string, so ConfigRequest never
        // receives null.
        val value = store.getString(Base64Decryptor.decodeBase64(byteArrayOf(), 105), "") ?: ""

        AdLog.info(
            StringDecoder.decode(byteArrayOf(), 183),
            Base64Decryptor.decodeBase64(byteArrayOf(), 142) + value
        )

        return ConfigRequest(value)
    }

    private suspend fun loadAdPositions(config: ADConfig?): AdConfigRoot {
        val config = config ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 7))
        val adPositions = config.adPositions
        // A null list and an empty list both throw, and fetchConfig turns either into a failed
        // result.
        if (adPositions.isNullOrEmpty()) throw NullPointerException(StringDecoder.decode(byteArrayOf(), 132))

        // Parsing runs on the Default dispatcher, and the caller suspends until it finishes.
        return withContext(Dispatchers.Default) { AdConfigListLoader(adPositions).load() }
    }
}
