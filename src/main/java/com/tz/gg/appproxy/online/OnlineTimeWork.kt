/*
 * A self-rescheduling WorkManager worker that prunes expired sessions from SessionRegistry while
 * any remain. doWork passes SessionInfo.onlineTime to removeExpired. removeExpired first collects
 * the expired keys and then removes them, and afterwards either logs or enqueues the next run 30
 * seconds later under TAG with REPLACE. schedule starts the chain with a delay chosen by the
 * caller, under the same unique name.
 */
package com.tz.gg.appproxy.online

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.framework.lib.base.app.holder.baseAppComponent
import app.ui.base.AppComponentHolder
import app.expiry.SessionInfo
import app.expiry.SessionRegistry
import java.util.concurrent.TimeUnit
import oOOo0O0.ooOoO0OO.oo00OOO_2 as StringDecoder
import ooOoO0oo.oooO0oo0.ooO0000O.oooO0ooo.oooO0ooo as ByteDecoder

class OnlineTimeWork(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        try {
            removeExpired(SessionInfo.onlineTime)
        } catch (e: Exception) {
            // printStackTrace() returns Unit, so its string form is what gets appended
            AppComponentHolder.e(TAG, ByteDecoder.oooO0ooo(byteArrayOf(), 176) + e.printStackTrace())
        }
        // A thrown exception is only logged and the run still reports success, so there is no
        // retry, and if it happens before the enqueue no further check is scheduled.
        return Result.success()
    }

    fun removeExpired(onlineTime: Long) {
        // Keys are gathered first and removed in a second loop so the map is not modified while
        // its key set is being iterated.
        val processList: MutableList<String> = ArrayList()
        val sessions = SessionRegistry.sessions
        for (feature in sessions.keys) {
            val info = sessions[feature]
            // A key whose value is null is never counted as expired and stays in the registry.
            if (info!= null && info.isExpired(onlineTime)) {
                processList.add(feature)
            }
        }
        for (feature in processList) {
            SessionRegistry.remove(feature)
        }
        // Rescheduling continues only while sessions is non-empty, and an empty map ends the
        // chain.
        if (sessions.isEmpty()) {
            AppComponentHolder.i(TAG, ByteDecoder.oooO0ooo(byteArrayOf(), 112))
        } else {
            val workRequest = OneTimeWorkRequestBuilder<OnlineTimeWork>().setInitialDelay(30, TimeUnit.SECONDS).build()
            WorkManager.getInstance(baseAppComponent.getContext()).enqueueUniqueWork(
                TAG, ExistingWorkPolicy.REPLACE, workRequest
            )
        }
    }

    companion object {
        /**
         * TAG is both the log tag and the unique work name, so schedule and the self-reschedule
         * replace each other's pending request.
         */
        val TAG: String = StringDecoder.o00oOo(byteArrayOf(), 20)

        fun schedule(context: Context, delaySecond: Long) {
            val workRequest = OneTimeWorkRequestBuilder<OnlineTimeWork>().setInitialDelay(delaySecond, TimeUnit.SECONDS).build()
            WorkManager.getInstance(context).enqueueUniqueWork(
                TAG, ExistingWorkPolicy.REPLACE, workRequest
            )
        }
    }
}
