package com.tz.scenes.impl.manager.event

import app.config.ConfigStore
import ads.guard.policy.ReportSingleton
import app.net.monitor.ReceiverModule
import app.lock.help.forceshow.LoggerRegistry
import app.ui.base.AppComponentHolder

import android.content.Context

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.tencent.mmkv.MMKV

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import androidx.lifecycle.MutableLiveData
import oO0O0O0.oo00OOOO.o000OOO

object TaEvent : ReceiverModule() {
    private val context: Context by lazy { AppComponentHolder.baseAppComponent.context() }
    private val resultLiveData = MutableLiveData<String>()

    fun getIntervalSeconds() : Long {
        return ConfigStore.currentConfig()?.listConfig?.token?.let {
            try {
                it.toLong()
            } catch (e: NumberFormatException) {
                TimeUnit.MINUTES.toSeconds(10)
            }
        } ?: TimeUnit.MINUTES.toSeconds(10)
    }

    override fun register() {
        val config = ConfigStore.currentConfig()
        val hasP1Config = config?.configStore?.hasP1Value == true
        val lastTime = MMKV.defaultMMKV().getLong(Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 232), 0)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(kotlin.math.abs(System.currentTimeMillis() - lastTime * 1000))
        // Wait out the rest of the interval since the last recorded time
        val intervalSeconds = getIntervalSeconds() - seconds
        val delay = if (intervalSeconds <= 0) {
            if (hasP1Config) 0L else 15L
        } else {
            intervalSeconds
        }
        LoggerRegistry.logger().log("${o000OOO.oOooo0O(byteArrayOf(), 92)}$delay${o000OOO.oOooo0O(byteArrayOf(), 94)}")
        TAWork.enqueue(context, delay)
    }

    class TAWork(
        context: Context,
        workerParams: WorkerParameters
    ) : Worker(context, workerParams) {

        companion object WorkFactory {
            private val workName = Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 94)
            fun enqueue(context: Context, time: Long) {
                val workRequest: OneTimeWorkRequest =
                    OneTimeWorkRequestBuilder<TAWork>().setInitialDelay(time, TimeUnit.SECONDS)
                        .build()
                WorkManager.getInstance(context)
                    .enqueueUniqueWork(workName, ExistingWorkPolicy.REPLACE, workRequest)
            }
        }

        override fun doWork(): Result {
            GlobalScope.launch {
                ReportSingleton.retry(TaEvent.context)
            }
            return Result.success()
        }
    }
}
