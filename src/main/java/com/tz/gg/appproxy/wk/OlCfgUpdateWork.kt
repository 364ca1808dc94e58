/*
 * Runs a WorkManager job that decides whether a config update is due and triggers it. startWork
 * hands the UpdateTaskRunner resolver to CallbackToFutureAdapter, which launches a background
 * coroutine and completes the future from there. When UpdateFlags.enabled is set, the coroutine
 * measures the time since ConfigStore's last update and compares it with one of two intervals,
 * chosen by the stored config value. It calls UpdateState.update(false) when that interval has
 * passed. It then reports success and asks UpdateScheduler for the next run.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import core.config.UpdateFlags
import core.config.schedule.UpdateScheduler
import core.config.store.ConfigStore
import core.config.store.UpdateState
import core.log.Logs
import com.common.text.codec.bytes.ByteDecoder
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.launch
import runtime.coroutines.AppDispatchers
import runtime.coroutines.AppScope
import app.strings.lookup.codes.decoder.StringDecoder

// Each byte is XOR-ed with the byte before it, the first one with the seed.
private fun unmask(bytes: ByteArray, seed: Int): String {
    // Walking from the end keeps each byte's predecessor still masked when it is used; for masked
    // [a, b] the result is [a xor seed, b xor a].
    for (i in bytes.size - 1 downTo 1) {
        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
    }
    bytes[0] = (bytes[0].toInt() xor seed).toByte()
    return String(bytes, Charsets.UTF_8)
}

internal class OlCfgUpdateWork(context: Context, parameters: WorkerParameters) :
    ListenableWorker(context, parameters) {

    /**
     * Returns at once; the future resolves only when the coroutine calls the completer.
     */
    override fun startWork(): ListenableFuture<Result> {

       val future =  CallbackToFutureAdapter.getFuture(UpdateTaskRunner)

        return future
    }


    companion object {
        /**
         * Also returned from attachCompleter as the future's debug label.
         */
        val RESULT_KEY = unmask(byteArrayOf(), 204)

        private val TAG: String = ByteDecoder.decode(byteArrayOf(), 70) + RESULT_KEY

        /**
         * A custom getter, so Logs.forTag runs on every access.
         */
        private val logger get() = Logs.forTag(TAG)

        /**
         * 3,600,000 ms.
         */
        private val shortIntervalMillis = TimeUnit.MINUTES.toMillis(60)
        /**
         * 14,400,000 ms.
         */
        private val longIntervalMillis = TimeUnit.HOURS.toMillis(4)
    }

    private object UpdateTaskRunner : CallbackToFutureAdapter.Resolver<Result> {



        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Result>): Any? {
            AppScope.scope.launch(AppDispatchers.background) {
                logger.debug(unmask(byteArrayOf(), 15))
                if (UpdateFlags.enabled) {
                    val lastUpdateTimeMillis = ConfigStore.getLastUpdateMillis()
                    // abs means a last-update time 1,000 ms in the future still counts as 1,000 ms
                    // elapsed.
                    val elapsedMillis: Long = abs(System.currentTimeMillis() - lastUpdateTimeMillis)
                    val shouldUpdate: Boolean
                    // A matching config uses the four-hour interval; any other value uses the
                    // one-hour interval.
                    if (ConfigStore.getConfig() == ByteDecoder.decode(
                            byteArrayOf(),
                            166
                        )) {
                        // For example, 3 hours elapsed is 10,800,000 ms, below 14,400,000, so no
                        // update runs.
                        if (elapsedMillis >= longIntervalMillis) {
                            shouldUpdate = true
                        } else {
                            shouldUpdate = false
                            logger.info(StringDecoder.decode(
                                    byteArrayOf(),
                                    7
                                ) + elapsedMillis + ByteDecoder.decode(
                                byteArrayOf(), 0
                            ) + longIntervalMillis + ")")
                        }
                    } else {
                        // With no cached state, the update runs regardless of elapsed time.
                        if (UpdateState.cached == null) {
                            shouldUpdate = true
                        } else if (elapsedMillis >= shortIntervalMillis) {
                            shouldUpdate = true
                        } else {
                            shouldUpdate = false
                            logger.info(StringDecoder.decode(
                                    byteArrayOf(),
                                    144
                                ) + unmask(byteArrayOf(), 29) + ByteDecoder.decode(
                                byteArrayOf(), 8
                            ) + elapsedMillis + StringDecoder.decode(
                                byteArrayOf(), 124
                            ) + shortIntervalMillis + ')')
                        }
                    }
                    if (shouldUpdate) {
                        logger.info(unmask(
                                byteArrayOf(),
                                16
                            ))
                        UpdateState.update(false)
                    }
                }
                // Success is reported in every branch, including when updates are disabled or
                // skipped.
                completer.set(Result.success())
                // Scheduling happens after the completer is set.
                UpdateScheduler.scheduleNext(7200L)
            }
            return RESULT_KEY
        }
    }
}
