/*
 * Runs ad loads for one placement one task at a time. loadAd takes a task from a pending queue, or
 * builds one from pool state when asked. It then serves the task from AdPool, requeues or fails it
 * while another load runs, ends it early, or starts a native load through ADManager. The loading
 * flag is the shared state: it is set before a native load and cleared only when TimeoutLoadTask
 * sees status ordinal 4, which also calls requestLoad so the next task runs. A pooled success
 * chains into requestLoad(true) too, so one call can work through several tasks.
 */
package ad.manager.load

import ad.manager.core.AdLog as AdConfig
import ad.manager.core.QueryBuilder
import app.ad.model.config.AdConfig as AdPositionConfig
import app.ad.model.config.AdTypeKey
import ad.callback.timeout.AdLoadTask as AdLoadCallback
import ad.cache.load.AdPool
import ad.cache.load.AdLoadTask as PooledAdLoadTask
import ad.loader.task.AdLoadTask
import ad.loader.task.AdLoadTaskApi
import app.queue.SafeQueue
import sdk.api.ad.model.AdError as LoadResult
import ad.sdk.session.registry.SessionRegistry
import ad.sdk.util.display.DensityUtil
import app.crypto.base64.Base64Decryptor
import android.text.TextUtils
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADManager
import com.vimedia.core.kinetic.jni.ADNative
import java.util.concurrent.atomic.AtomicBoolean
import app.strings.lookup.codes.decoder.StringDecoder

/**
 * placement is appended to every log tag and is the name pickTaskFromPool looks up when the queue
 * is empty; each task still carries its own placement key.
 */
class AdLoader(val placement: String) {
    /**
     * Computed once per instance, so every log line of this loader carries the same
     * placement-specific tag.
     */
    val logTag2 = StringDecoder.decode(
        byteArrayOf(
            -32,
            -51,
            104,
            -62,
            -126,
            0xa
        ), 137
    ) + placement + "]"
    /**
     * Tasks waiting for their turn; loadAd polls one per call and puts an AdLoadTask back at the
     * tail when a native load is already running.
     */
    val pendingAds = SafeQueue<AdLoadTaskApi>()
    /**
     * True from just before a native load is started until TimeoutLoadTask receives status ordinal
     * 4; while true, tasks that need a native load are deferred or failed instead of started.
     */
    val loading = AtomicBoolean(false)
    /**
     * Handles at most one task per call; further work happens through requestLoad, from the
     * pooled-success branch or from the callback.
     */
    fun loadAd(fromAdCache: Boolean) {
        AdConfig.TAG.info(
            logTag2,
            StringBuilder().append(StringDecoder.decode(byteArrayOf(-82, 107, -82), 47))
                .append(fromAdCache)
                .append(Base64Decryptor.decodeBase64(byteArrayOf(0x47, 0x65, 0x5a), 194))
                .append(pendingAds.queue.size)
                .append(StringDecoder.decode(
                    byteArrayOf(
                        -34,
                        -52,
                        -71,
                        -58,
                        110,
                        -86,
                        -103,
                        -59,
                        -112,
                        0x6b,
                        98,
                        -62,
                        0x1b,
                        -128,
                        35,
                        -16,
                        -2
                    ), 29
                ))
                .append(placement)
                .append(']')
                .toString()
        )
        // Queued tasks take precedence; the pool is consulted only when the queue is empty and
        // fromAdCache is true, so requestLoad(false) never creates a new task.
        var task: AdLoadTaskApi? = pendingAds.queue.poll()
        if (task == null) {
            if (fromAdCache) {
                task = pickTaskFromPool()
            }
        }

        if (task == null) {
            AdConfig.TAG.info(logTag2, StringDecoder.decode(byteArrayOf(0x48, -99, 0x5a), 25))
            return
        }
        // errorLoad ends up true when the task still needs a native load; tasks that are not
        // AdLoadTask skip the pool lookup and always do.
        var errorLoad = false
        if (task !is AdLoadTask) {
            AdConfig.TAG.info(logTag2, StringDecoder.decode(byteArrayOf(-115, -17, 0x2b), 0x47))
            errorLoad = true
        } else {
            // A pooled entry for the task's placementRef satisfies the task without a native load.
            val ad = AdPool.instance.getOrLoadEntry(task.placementRef)
            if (ad != null) {
                AdConfig.TAG.info(
                    logTag2,
                    StringDecoder.decode(byteArrayOf(94, -74, 0x74, -99, -55, 70), 83) + ad.ecpm
                )
                // adInfo is attached before the statuses fire, so listeners of LOAD_SUCCESS can
                // read it; LOAD_END follows, and requestLoad(true) then tries the next task with
                // pool refill allowed.
                task.adInfo = ad
                task.onLoadStatus(AdStatus.LOAD_SUCCESS)
                task.onLoadStatus(AdStatus.LOAD_END)
                requestLoad(true)
                errorLoad = false
            } else {
                AdConfig.TAG.info(
                    logTag2,
                    StringDecoder.decode(byteArrayOf(0x62, 123, -62, -45, 0x6c, -83), 0x85)
                )
                // No pooled entry, so the task falls through to a native load attempt below.
                errorLoad = true
            }
        }
        AdConfig.TAG.info(
            logTag2,
            StringDecoder.decode(byteArrayOf(110, 0x2c, 0x70, 0x11, -84), 18) + errorLoad + StringDecoder.decode(
                byteArrayOf(-72, -113, 0x2b, 0x66, -35, -95), 0x81
            ) + loading.get()
        )
        if (errorLoad) {
            // Only one native load per loader at a time: an AdLoadTask is requeued to run after
            // the current load ends, while other task types are failed with ERROR instead of being
            // kept.
            if (loading.get()) {
                AdConfig.TAG.info(
                    logTag2, Base64Decryptor.decodeBase64(byteArrayOf(-19, -43, -5), 15)
                )
                if (task is AdLoadTask) {
                    pendingAds.queue.add(task)
                } else {
                    task.onLoadStatus(AdStatus.ERROR, Base64Decryptor.decodeBase64(byteArrayOf(92, 84, 10, -36, -20, 76), 176))
                }
            } else {
                val placementKey = task.placement
                AdConfig.TAG.info(
                    logTag2,StringDecoder.decode(byteArrayOf(-77, 77, -4, 47, -109, -94, 108, -35, -71, 62, -60), 235)
                            + placementKey)
                // A pool-built task whose key is known to the current provider and still has an
                // available pool entry is ended as LOAD_FAILED without loading. requestLoad(false)
                // then serves only queued tasks and cannot build another pool task, which avoids a
                // loop.
                if (task is PooledAdLoadTask && QueryBuilder.getProvider().current?.hasType(placementKey) == true && AdPool.instance.hasAvailable(placementKey)) {
                    AdConfig.TAG.info(
                        logTag2,
                        Base64Decryptor.decodeBase64(byteArrayOf(-88, -60, -103, 6), 49)
                    )
                    task.onLoadStatus(AdStatus.LOAD_FAILED, Base64Decryptor.decodeBase64(byteArrayOf(0xd, 3, -90, -28, 0x12, 1, -40, -85), 175))
                    task.onLoadStatus(AdStatus.LOAD_END)
                    requestLoad(false)
                } else {
                    // Set before the native call; only TimeoutLoadTask clears it, when status
                    // ordinal 4 arrives.
                    loading.set(true)
                    val priority = task.priority
                    val requestTime = task.timeout
                    AdConfig.TAG.info(
                        logTag2,
                        StringDecoder.decode(byteArrayOf(59, 69, 19, -13, -59, -110, -103, -11, -35, -63, 69, -17,
                            98), 46) + priority + Base64Decryptor.decodeBase64(
                            byteArrayOf(-21, -85, 76, 84, -118), 70) + requestTime
                    )

                    val registry = SessionRegistry.getInstance()
                    val positionName = placementKey.name
                    // Wraps the task so native status updates are forwarded to it and can restart
                    // the queue.
                    val callback: AdLoadCallback = TimeoutLoadTask(task)
                    // The native strategy name keys the callback in SessionRegistry; an empty name
                    // is reported as -1 without calling ADManager.
                    val strategyName = ADNative.getStrategyName(positionName)
                    DensityUtil.log("ad-manager", " loadAD -- $strategyName")
                    val result: LoadResult
                    if (!TextUtils.isEmpty(strategyName)) {
                        // Registered before loadAD so a callback fired for this session can find
                        // its entry.
                        registry.callbacks.put(strategyName, callback)
                        // without a size the plain load call is used
                        val sessionId = if (priority <= 0 && requestTime <= 0) {
                            // Example: priority 0 and timeout 0 use the one-argument call;
                            // priority 0 with timeout 5000 uses the three-argument call.
                            ADManager.getInstance().loadAD(positionName)
                        } else {
                            ADManager.getInstance().loadAD(positionName, priority, requestTime)
                        }
                        DensityUtil.log("ad-manager", " loadAD --   sessionId = $sessionId")
                        // A non-negative id means the session started; the result arrives later
                        // through the registered callback, so loading stays true and nothing is
                        // reported here.
                        if (sessionId >= 0) {
                            callback.logStart()
                            return
                        }
                        // Negative ids map to fixed code and message pairs; for example, -3
                        // becomes code "-3" with "max limit", and any unlisted id keeps its number
                        // with an empty message.
                        result = when (sessionId) {
                            -1 -> LoadResult("-1", "no this position", "", "")
                            -2 -> LoadResult("-2", "ad is loading", "", "")
                            -3 -> LoadResult("-3", "max limit", "", "")
                            -4 -> LoadResult("-4", "can load sid is null", "", "")
                            -5 -> LoadResult("-5", "load placement is error", "", "")
                            else -> LoadResult(sessionId.toString(), "", "", "")
                        }
                        DensityUtil.log("ad-manager", " loadAD --   error \uff1a " + result.describe())
                    } else {
                        result = LoadResult("-1", "no this position", "", "")
                    }
                    // A failure to start is reported synchronously through the same callback
                    // object that would have received the asynchronous result.
                    callback.logError(result)
                    callback.onLoadFinished()
                }
            }
        }
    }

    /**
     * Logs the trigger and reruns loadAd; the flag decides whether an empty queue may be refilled
     * from the pool.
     */
    fun requestLoad(fromAdCache: Boolean) {
        AdConfig.TAG.info(
            logTag2,
            StringBuilder().append(Base64Decryptor.decodeBase64(byteArrayOf(-30, -49, -75, 80, 0x51), 213))
                .append(fromAdCache).append('[').append(placement).append(']').toString()
        )
        this.loadAd(fromAdCache)
    }

    /**
     * Builds a pool-backed task for this placement only when the provider allows it; it logs and
     * returns null when there is no current query builder, no key for the placement, or the check
     * fails.
     */
    private fun pickTaskFromPool(): AdLoadTaskApi? {
        val pool: AdPool = AdPool.instance
        val ph = placement

        val queryBuilder = QueryBuilder.getProvider().current
        if (queryBuilder == null) {
            AdConfig.TAG.info(
                Base64Decryptor.decodeBase64(byteArrayOf(0x35, -106, -102, -63, -66, -97), 69),
                Base64Decryptor.decodeBase64(byteArrayOf(98, 0x7c, -11, 78, -49, 94, -116, -1, -42, 3, 0x68, -84), 253)
            )
            return null
        }

        // Looks up the type key for this placement name; a null result ends the attempt.
        val key: AdTypeKey = queryBuilder.find(ph, 2) ?: run {
            AdConfig.TAG.info(
                Base64Decryptor.decodeBase64(byteArrayOf(0x30, 0xb, 0x61, 26, 0x36, 105, -46, -1, -55, 10, 0x7d, 88, -80, 49, 6, 81, -73, -104, 6, -124, -59, -23, -13, -76), 197),
                Base64Decryptor.decodeBase64(byteArrayOf(0x48, 0x4a, -93, 53, 0x72, -99, 30, -14, -84, 96, 0x48, -74, 0x1c, -75, -52, 0x21, 0x75, 10, -26, -118, 62, 84, 0x13, -95, -118, 0x71, 40, -24, 30, 1, 0xf, 0x7f, -111, 83, 0xd, -22, 110), 13) + ph
            )
            return null
        }

        // The check passes only when the provider is frozen, the pool has no available entry for
        // the key, and the key's name, type or source is listed by the provider. Example: with a
        // frozen provider, an empty pool and key.type in types, a task is built even if the name
        // and source are not listed.
        val check = if (!QueryBuilder.getProvider().frozen) {
            AdConfig.TAG.info(
                Base64Decryptor.decodeBase64(byteArrayOf(17, -104, 0x6b, 53, -60, -114, 0x4b, -64, -91, 113, -36, -50, 25, -65, 30, -72, -41, 24, 100, 97, -13, -112, -19, 51, -56, 0x67, 85, 0xa, 45, -119), 70),
                Base64Decryptor.decodeBase64(byteArrayOf(27, -44, -18, -40, 0xd, -52, 0x43, 100, -77), 20) + key.source
            )
            false
        } else {
            if (pool.hasAvailable(key)) {
                AdConfig.TAG.info(
                    Base64Decryptor.decodeBase64(byteArrayOf(-78, -94, 0x6a, -13, -63, 125, 86, -89, -44, 0x74, -76, 0x30, 0x36, -76, -127, -99, 2, -108, -107, -15, 0x63), 82),
                    StringDecoder.decode(byteArrayOf(0x7d, -117, 0x59, -44, -108, 0x70, 0x77, 83, -56, 0x21, 0x6a, -35), 16) + key.source
                )
                false
            } else {
                QueryBuilder.getProvider().placements.contains(key.name)
                        || QueryBuilder.getProvider().types.contains(key.type)
                        || QueryBuilder.getProvider().sources.contains(key.source)
            }
        }

        if (!check) {
            AdConfig.TAG.info(
                Base64Decryptor.decodeBase64(byteArrayOf(-22, -52, 0x7d, -108, -61, 0xd, -21, -36, 5, -25, 94, 50, 0x2a, -4, -59, 110, -108, 47, -89, -84), 148),
                StringDecoder.decode(byteArrayOf(86, -69, 90, 0x57, 0xb, -117, -112, 0x3c, -33, -90, 0x64, 15, -12, 54, 0, 43, 0x39, -34, 7, 46, -63, 20), 120) + ph
            )
            return null
        }

        // The task gets a new position config named after the key, and its third argument is null.
        val cfg = AdPositionConfig(key.name)
        return PooledAdLoadTask(cfg, key, null)
    }


    /**
     * Forwards every status to the wrapped task after the base class handles it, then reacts to
     * two ordinals.
     */
    inner class TimeoutLoadTask(val task: AdLoadTaskApi) :
        AdLoadCallback(task.placement) {
        override fun updateStatus(status: AdStatus, data: String) {
            super.updateStatus(status, data)
            task.onLoadStatus(status, data)
            when (status.ordinal) {
                // Ordinal 3 on a pool-built task moves on to queued tasks without building another
                // pool task.
                3 -> {
                    if (task is PooledAdLoadTask) {
                        requestLoad(false)
                    }
                }

                // Ordinal 4 ends the native load: it clears loading, removes this callback from
                // SessionRegistry and reruns loadAd.
                4 -> {
                    loading.set(false)

                    val registry = SessionRegistry.getInstance()
                    val positionName = task.placement.name
                    val strategyName = ADNative.getStrategyName(positionName)
                    // Unregistering uses the same strategy-name lookup as registration, so an
                    // empty name leaves the registry untouched.
                    if (!TextUtils.isEmpty(strategyName)) {
                        registry.callbacks.put(
                            strategyName, null
                        )
                    }
                    // Pool refill is allowed only after an AdLoadTask that loaded; after a
                    // failure, or for other task types, the loader only works through the queue.
                    this@AdLoader.requestLoad(
                        if (isLoaded && task is AdLoadTask) {
                            true
                        } else {
                            false
                        }
                    )
                }
            }
        }
    }
}
