/*
 * Routes ad load tasks through one shared manager: enqueue reports LOAD_START, queues the task and
 * drains the queue. Draining fails tasks that a configured filter blocks with LOAD_FAILED. Each
 * other task goes to the AdLoader for its placement name, created on first use, by adding it to
 * that loader's pending queue and calling loadAd(false).
 */
package ad.manager.load

import ad.loader.task.AdLoadTaskApi
import ad.manager.core.AdLog as AdConfig
import ad.manager.core.QueryBuilder
import app.crypto.base64.Base64Decryptor
import app.log.LogHelper
import app.queue.SafeQueue
import com.vellafen.apiimpl.ad.entity.AdStatus
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 广告管理器
 * 负责管理广告加载队列和执行广告加载任务
 */
class AdLoadManager private constructor() {
    private val entries = ConcurrentHashMap<String, AdLoader>()
    internal val requestQueue = SafeQueue<AdLoadTaskApi>()

    private var processing = AtomicBoolean(false)

    companion object {

        val instance by lazy { AdLoadManager() }
    }

    internal fun getOrCreateEntry(data: AdLoadTaskApi): AdLoader? {
        val key = data.placement.name
        // A task with an empty placement name gets null here and is dropped from the queue without
        // any status callback.
        if (key.isEmpty()) return null
        synchronized(this) {
            val entry = entries[key] ?: AdLoader(key).also { entries[key] = it }

            return entry
        }
    }

    // Drains the request queue; calls made while draining return at once.
    @Synchronized
    internal fun processQueue() {
        // The JVM monitor is reentrant, so a nested call on the same thread gets past
        // @Synchronized. This flag makes that call return, leaving its task in requestQueue for
        // the running loop to poll.
        if (processing.get()) {
            return
        }

        processing.set(true)

        while (true) {
            val data = requestQueue.queue.poll() ?: break
            if (!passesFilters(data)) {
                data.onLoadStatus(AdStatus.LOAD_FAILED)
                continue
            } else {
                val entry = getOrCreateEntry(data) ?: continue
                entry.pendingAds.queue.add(data)
                entry.loadAd(false)
            }

        }

        processing.set(false)
    }

    // Returns false when any configured filter blocks the placement.
    private fun passesFilters(data: AdLoadTaskApi): Boolean {
        // Any filter returning true blocks the placement, and with no filters every task passes.
        val shouldBlock = QueryBuilder.instance.filters.any { it.apply(data.placement) }
        val pass = if (shouldBlock) {
            LogHelper.info(
                AdConfig,
                Base64Decryptor.decrypt(byteArrayOf(), 216),
                Base64Decryptor.decrypt(byteArrayOf(), 172) + data.placement + "]"
            )
            false
        } else {
            true
        }
        return pass
    }

    fun enqueue(data: AdLoadTaskApi) {
        data.onLoadStatus(AdStatus.LOAD_START)
        requestQueue.queue.add(data)
        processQueue()
    }
}
