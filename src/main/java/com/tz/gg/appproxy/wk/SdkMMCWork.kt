/*
 * Runs a WorkManager job that logs, fires SdkState.hook when SdkState.enabled is true, reports
 * success, and then schedules the next run through WorkScheduler. startWork hands the shared
 * WorkBlock resolver to CallbackToFutureAdapter, which calls attachCompleter with the completer
 * for the future that WorkManager waits on. The body runs in a GlobalScope coroutine, so the work
 * finishes only when that coroutine calls completer.set.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import common.kit.base.work.SdkState
import common.kit.base.work.schedule.WorkScheduler
import app.log.ErrorTracker as TagLog
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.strings.lookup.codes.decoder.StringDecoder
import kotlin.math.roundToLong

internal class SdkMMCWork(context: Context, parameters: WorkerParameters) :
    ListenableWorker(context, parameters) {

    companion object {
        private val Tag = StringDecoder.decode(byteArrayOf(),98)
        private val log = StringDecoder.decode(byteArrayOf(),139)
    }


    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture(WorkBlock)
    }

    object WorkBlock : CallbackToFutureAdapter.Resolver<Result> {
        /**
         * Returns the launched Job, which CallbackToFutureAdapter keeps only as a debug tag for
         * the future. If trigger throws, neither completer.set nor the rescheduling runs.
         */
        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Result>): Any? {
            return GlobalScope.launch {
                TagLog.tag(StringDecoder.decode(byteArrayOf(),85)).log(StringDecoder.decode(byteArrayOf(),104))
                SdkState.apply {
                    if (SdkState.enabled){
                        SdkState.hook.trigger()
                    }
                }
                completer.set(Result.success())
                // 在 1800 的基础上随机增加 0~14 后再次调度
                WorkScheduler.scheduleAfter(1800 + (Math.random()*14).roundToLong())
            }
        }
    }
}
