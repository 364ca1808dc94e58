/*
 * Polls CloudScope to refresh the app config from a WorkManager worker, then schedules the next
 * refresh through SdkPrefs. startWork hands back a future that a GlobalScope coroutine completes
 * after polling, so the work stays running until then. The next period is 3600 after a successful
 * poll, otherwise 15 or 1800 depending on whether an app info URL is configured.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.appinfo.remote.config.api.AppInfoConfig
import com.appsdk.cloud.core.CloudScope
import com.appsdk.cloud.core.prefs.SdkPrefs
import com.google.common.util.concurrent.ListenableFuture
import com.logkit.core.base.api.logging.SdkLogger
import com.textcodec.mask.keyed.KeyedMask
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import strmask.text.TextMask

class SdkConfigUpdateWork(context: Context, params: WorkerParameters) :
    ListenableWorker(context, params) {

    companion object {
        /**
         * Initialized before prefsKey, which uses it as its decoding key, so the declaration order
         * matters.
         */
        @JvmField
        val logTag: String = byteArrayOf().let { unmask(it, it.lastIndex, 71) }

        @JvmField
        val prefsKey: String = KeyedMask.decode(byteArrayOf(), 128, StringBuilder(), logTag)

        val logger
            get() = SdkLogger.sdk(prefsKey)

        /**
         * Undoes the chained XOR of [bytes] from index [last] down to 1,
         * then XORs the first byte with [key].
         */
        private fun unmask(bytes: ByteArray, last: Int, key: Int): String {
            // Walking downward means bytes[i - 1] is still the masked value when byte i is
            // restored.
            for (i in last downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (key xor bytes[0].toInt()).toByte()
            return String(bytes, Charsets.UTF_8)
        }
    }

    override fun onStopped() {
    }

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture { completer ->
            if (CloudScope.DEBUG_LOG) {
                CloudScope.logger().i(unmask(byteArrayOf(), 20, 156))
                CloudScope.deviceProvider.logPrintDeviceInfo()
            }
            // The coroutine is not tied to the worker, so cancellation is seen only through the
            // isActive and isStopped checks inside the loop.
            GlobalScope.launch {
                delay(10 * 1000)
                // Poll the app config state once a second, at most 10 times
                var i = 10
                var delayUpdate = -1
                while (i > 0) {
                    delay(1000)
                    // A stopped worker leaves the loop early; the code below still completes the
                    // future and schedules the next period.
                    if (!isActive || isStopped) break
                    val checkResult = CloudScope.awaitUpdateAppCfg()

                    // Any other outcome keeps -1 and counts down; if the first check succeeds, i
                    // stays 10 and delayUpdate is 0.
                    delayUpdate = when {
                        checkResult.isFailure -> 1
                        checkResult.isSuccess -> 0
                        else -> -1
                    }
                    if (delayUpdate != -1) break
                    i--
                }
                logger.info(TextMask.decode(byteArrayOf(), 246) + i)
                if (delayUpdate == 0) {
                    completer.set(Result.success())
                    logger.i(unmask(byteArrayOf(), 21, 242))
                    SdkPrefs
                        .appCfgUpdatePeriod
                        .periodWork(3600L)
                } else {
                    // Failure and exhausted polls both still report success to WorkManager; only
                    // the rescheduling period differs.
                    completer.set(Result.success())
                    logger.xi(
                        unmask(byteArrayOf(), 21, 176) +
                            TextMask.decode(byteArrayOf(), 89) + delayUpdate + ')'
                    )
                    SdkPrefs
                        .appCfgUpdatePeriod
                        .periodWork(if (AppInfoConfig.get().appInfoUrl() == null) 15L else 30 * 60L)
                }
            }
        }
    }
}
