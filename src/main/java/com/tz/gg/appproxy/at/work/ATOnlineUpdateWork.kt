/*
 * A WorkManager worker that reschedules itself as unique work, with a delay that grows as
 * launchCount rises. Each run first checks two conditions and, after logging, exits early without
 * rescheduling when SessionRegistry reports an active session or when SessionInfo.counter differs
 * from requestCounter. Otherwise it calls requestNext, increments launchCount and enqueues the
 * next run under the same name that schedule uses. schedule starts the chain, and launchCount is
 * held in the companion and never reset here.
 */
package com.tz.gg.appproxy.at.work

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.framework.lib.base.app.holder.baseAppComponent
import app.ui.base.AppComponentHolder
import app.expiry.SessionRegistry
import app.expiry.SessionInfo
import java.util.concurrent.TimeUnit
import oOOo0O0.ooOoO0OO.oo00OOO_2 as StringDecoder
import ooOoO0oo.oooO0oo0.ooO0000O.oooO0ooo.oooO0ooo as ByteDecoder

class ATOnlineUpdateWork(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        try {
            if (SessionRegistry.hasAnyActive()) {
                AppComponentHolder.i(ByteDecoder.oooO0ooo(byteArrayOf(), 45), StringDecoder.o00oOo(byteArrayOf(), 244))
                return Result.success()
            }
            // Both early exits return success without enqueueing, so the chain stops until
            // schedule is called again.
            if (SessionInfo.counter != SessionInfo.requestCounter) {
                AppComponentHolder.i(StringDecoder.o00oOo(byteArrayOf(), 73), ByteDecoder.oooO0ooo(byteArrayOf(), 34))
                return Result.success()
            }
            SessionInfo.requestNext()
            launchCount++
            val application = baseAppComponent.getContext()
            var startIntervalSec = 60L
            // launchCount starts at 1 and is incremented before this check, so the first run sees
            // 2 and waits 60 s. Values from 10 to 49 wait 120 s, and from 50 on each run waits 600
            // s.
            if (launchCount < 10) {
                startIntervalSec = 60L
            } else if (launchCount < 50) {
                startIntervalSec = 60 * 2L
            } else {
                startIntervalSec = 60 * 10L
            }
            val workRequest = OneTimeWorkRequestBuilder<ATOnlineUpdateWork>().setInitialDelay(startIntervalSec, TimeUnit.SECONDS).build()
            // REPLACE under the name that schedule also uses means a pending request from either
            // path is cancelled in favour of this one.
            WorkManager.getInstance(application).enqueueUniqueWork(
                ByteDecoder.oooO0ooo(byteArrayOf(), 37), ExistingWorkPolicy.REPLACE, workRequest
            )
        } catch (e: Exception) {
            // printStackTrace() returns Unit, so its string form is what gets logged
            AppComponentHolder.e(StringDecoder.o00oOo(byteArrayOf(), 148), "${e.printStackTrace()}")
        }
        // Exceptions are logged and still reported as success, so WorkManager does not retry, and
        // a failure before the enqueue ends the chain.
        return Result.success()
    }

    companion object {
        var launchCount: Int = 1

        init {
            ByteDecoder.oooO0ooo(byteArrayOf(), 7)
        }

        fun schedule(context: Context, delaySecond: Long) {
            val workRequest = OneTimeWorkRequestBuilder<ATOnlineUpdateWork>().setInitialDelay(delaySecond, TimeUnit.SECONDS).build()
            WorkManager.getInstance(context).enqueueUniqueWork(
                ByteDecoder.oooO0ooo(byteArrayOf(), 37), ExistingWorkPolicy.REPLACE, workRequest
            )
        }
    }
}
