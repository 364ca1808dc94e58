/*
 * Runs as a WorkManager watchdog that, once the SDK reports itself initialized, checks three
 * pieces of setup state: the client, the cached remote config and the local config. It schedules a
 * job for each one that is missing. It always reports success, prunes finished work and schedules
 * its next run through WorkScheduler.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.base.common.app.log.util.Logs
import com.app.sdk.core.SdkState
import com.app.sdk.core.remote.RemoteConfigStore
import com.app.sdk.core.work.WorkScheduler
import com.google.common.util.concurrent.ListenableFuture
import com.partner.client.sdk.manager.SdkClientManager
import app.codec.StringCodec
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import oOOo0O0.ooOoO0OO.oo00OOO_2

class SdkConfigDogWork(context: Context, parameters: WorkerParameters) :
    ListenableWorker(context, parameters) {
    companion object {
        val logPrefix: String

        init {
            // Each byte is chained with the previous one, the first one with a fixed key
            val bs = byteArrayOf()
            // The loop runs from the last byte down, so each byte is combined with its predecessor
            // before that predecessor is itself changed.
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (126 xor bs[0].toInt()).toByte()
            logPrefix = String(bs, Charsets.UTF_8)
        }

        /**
         * Companion initializers run in textual order, so logPrefix is already set when it is
         * appended here.
         */
        val workName = StringCodec.decode(byteArrayOf(), 28) + logPrefix

        /**
         * The getter builds a new tag on every access instead of storing one.
         */
        private val logger: Logs.Logger
            get() = Logs.tag(workName)
    }

    override fun startWork(): ListenableFuture<Result> {
        // The adapter turns the coroutine's outcome into the ListenableFuture that WorkManager
        // waits on; the completer is set exactly once, below.
        return CallbackToFutureAdapter.getFuture<Result> { completer ->
            GlobalScope.launch {
                // Reschedule whatever part of the SDK setup is still missing
                if (SdkState.initialized) {
                    // A missing client triggers an immediate client-init job with delay argument
                    // 0.
                    if (SdkClientManager.getInstance().client() == null) {
                        logger.error(logPrefix + StringCodec.decode(byteArrayOf(), 102))
                        WorkScheduler.scheduleClientInit(0)
                    } else {
                        logger.info(logPrefix + oo00OOO_2.o00oOo(byteArrayOf(), 173))
                    }
                    if (RemoteConfigStore.cached() == null) {
                        WorkScheduler.scheduleRemoteConfigFetch(3)
                        logger.info(oo00OOO_2.o00oOo(byteArrayOf(), 171))
                    }
                    if (SdkState.localConfig() == null) {
                        WorkScheduler.scheduleLocalConfigLoad(1)
                        logger.info(StringCodec.decode(byteArrayOf(), 33))
                    }
                }

                // Success is reported whichever branches ran. Pruning and the self-reschedule with
                // argument 15 happen afterwards, so they do not change the reported result.
                completer.set(Result.success())
                WorkManager.getInstance(applicationContext).pruneWork()
                WorkScheduler.scheduleConfigDog(15)
            }
        }
    }
}
