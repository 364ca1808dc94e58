package app.time

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import com.dn.vi.openapi.time.work.ServerTimeWorker
import java.util.concurrent.TimeUnit

/**
 * Single instance through getInstance(). The application assigns CONTEXT before scheduleServerTimeSync.
 */
class OpenTimeManager private constructor() {

    var synced: Boolean = false

    private var firstActiveAt: TimeStamp? = null
    private var firstStartAt: TimeStamp? = null
    /**
     * Returns the cached first-active stamp, reloading it from the store when the cache is empty
     * or not valid. A stored stamp that fails isValid is replaced by a fresh one from
     * createTimeStamp and saved. When nothing is stored, the result stays null.
     */
    fun getFirstActiveAt(): TimeStamp? {
        if (firstActiveAt == null || firstActiveAt?.isValid() != true) {
            var timeStamp = TimeStampStore.load("key_first_active_at")
            if (timeStamp != null) {
                if (!timeStamp.isValid()) {
                    timeStamp = createTimeStamp()
                    TimeStampStore.save("key_first_active_at", timeStamp)
                }
            }
            firstActiveAt = timeStamp
        }
        return firstActiveAt
    }



    /**
     * Milliseconds since first activity, measured on the server clock when possible. Example: a
     * stamp serverTime of 1000 and a current server time of 5000 give 4000.
     */
    fun getElapsedTime(): Long {
        val stamp = getFirstActiveAt()
        return if (stamp == null) 0L else {
            val currentServerTime = currentServerTime()
            // This branch covers an unknown current server time (0) or one not past the stamp. It
            // falls back to the wall-clock difference, or to 0 if the stamp is not valid.
            if (currentServerTime <= stamp.serverTime) {
                if (stamp.isValid()) System.currentTimeMillis() - stamp.localTimeAt else 0
            } else {
                currentServerTime - stamp.serverTime
            }
        }
    }

    /**
     * Same load, repair and cache steps as getFirstActiveAt, but under the first-start key.
     */
    fun getFirstStartAt(): TimeStamp? {
        if (
            firstStartAt == null ||
            firstStartAt?.isValid() != true
        ) {
            var timeStamp = TimeStampStore.load(
                "key_first_start_at"
            )
            if (
                timeStamp != null && !timeStamp.isValid()
            ) {
                timeStamp = createTimeStamp()
                TimeStampStore.save(
                    "key_first_start_at",
                    timeStamp
                )
            }
            firstStartAt = timeStamp
        }
        return firstStartAt
    }

    /**
     * Created on first use and shared by requestServerTime and currentServerTime, which both read
     * and write its lastServerTime.
     */
    private val serverClockLazy = lazy { ServerClock() }

    /**
     * Fetches server time and records it with the local and elapsed-realtime readings taken at
     * that moment. On failure it returns 0 and skips the backfill below.
     */
    suspend fun requestServerTime(): Long {
        val serverClock = serverClockLazy.value
        val serverTime = try {
            serverClock.fetchServerTime().also {
                val timeStamp = TimeStamp().apply {
                    serverTime = it
                    localTimeAt = System.currentTimeMillis()
                    elapsedRealtimeAt = SystemClock.elapsedRealtime()
                }
                serverClock.lastServerTime = timeStamp
                TimeStampStore.save("key_last_server_at", timeStamp)
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
            0L
        }

        if (serverTime > 0) {
            // Stamps created before any server time was known hold serverTime <= 0. They are
            // backdated by the realtime that has passed since they were taken. Example: fetched
            // 10_000_000 for a stamp taken 3000 ms ago gives 9_997_000.
            getFirstStartAt()?.also {
                if (it.serverTime <= 0) {
                    it.serverTime = serverTime - (SystemClock.elapsedRealtime() - it.elapsedRealtimeAt)
                    TimeStampStore.save("key_first_start_at", it)
                }
            }

            getFirstActiveAt()?.also {
                if (it.serverTime <= 0) {
                    it.serverTime = serverTime - (SystemClock.elapsedRealtime() - it.elapsedRealtimeAt)
                    TimeStampStore.save("key_first_active_at", it)
                }
            }
        }

        return serverTime
    }

    /**
     * Makes sure a first-active stamp exists, then queues one network-bound sync job.
     */
    fun scheduleServerTimeSync() {
        if (getFirstActiveAt() == null) {
            val newStamp = createTimeStamp()
            if (firstActiveAt == null) {
                firstActiveAt = newStamp
                TimeStampStore.save("key_first_active_at", firstActiveAt!!)
            }
        }

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val workRequest = OneTimeWorkRequest.Builder(ServerTimeWorker::class.java)
            .setConstraints(constraints)
            .setInitialDelay(0L, TimeUnit.MILLISECONDS)
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                WorkRequest.MIN_BACKOFF_MILLIS,
                TimeUnit.MILLISECONDS
            ).build()

        WorkManager.getInstance(
            CONTEXT
        ).enqueueUniqueWork(
            "ServerTimeWorker",
            ExistingWorkPolicy.REPLACE,
            workRequest
        )
    }

    /**
     * serverTime is 0 when no valid server reading is known yet; requestServerTime later backfills
     * such stamps.
     */
    fun createTimeStamp(): TimeStamp {
        return TimeStamp().apply {
            serverTime = currentServerTime()
            localTimeAt = System.currentTimeMillis()
            elapsedRealtimeAt = SystemClock.elapsedRealtime()
        }
    }

    /**
     * Loads the last server stamp from the store only while the in-memory one is null. It advances
     * that stamp by the elapsed realtime since it was recorded. Example: serverTime 1_000_000 at
     * elapsed 50_000, now 80_000, gives 1_030_000. It returns 0 if no valid stamp exists.
     */
    fun currentServerTime(): Long {
        val serverClock = serverClockLazy.value
        if (serverClock.lastServerTime == null) {
            serverClock.lastServerTime =
                TimeStampStore.load("key_last_server_at")
        }
        val lastServerTime = serverClock.lastServerTime
        return if (lastServerTime != null && lastServerTime.isValid()) {
            val elapsedTime = SystemClock.elapsedRealtime()
            lastServerTime.serverTime + elapsedTime - lastServerTime.elapsedRealtimeAt
        } else {
            0L
        }
    }

    companion object {
        private val instanceHolder = lazy { OpenTimeManager() }

        /**
         * Must be assigned before scheduleServerTimeSync. Reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var CONTEXT: Context

        @JvmStatic
        fun getInstance(): OpenTimeManager {
            return instanceHolder.value
        }
    }
}
