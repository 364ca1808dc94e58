package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.base.common.core.data.record.ShownRecordStore
import app.log.ErrorTracker
import app.crypto.base64.Base64Decryptor
import app.debug.EventDispatcher
import app.core.common.main.work.AliveScheduler
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.strings.lookup.codes.decoder.StringDecoder
import java.util.Calendar
import java.util.concurrent.TimeUnit

class AppAliveWork(context: Context, params: WorkerParameters) : ListenableWorker(context, params) {

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture(WorkRunner)
    }

    object WorkRunner : CallbackToFutureAdapter.Resolver<Result> {

        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Result>): Any? {
            GlobalScope.launch(Dispatchers.IO) {
                logger.info(StringDecoder.decode(byteArrayOf(), 129))
                val record = ShownRecordStore.getRecord(stateKey)
                val today = Calendar.getInstance()
                if (record == null || record.count == 0) {
                    logger.info(StringDecoder.decode(byteArrayOf(), 58) + record?.count + ")")
                    EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 186))
                    ShownRecordStore.saveCount(stateKey, 1)
                } else {
                    val lastTime = Calendar.getInstance().apply {
                        timeInMillis = record.timeMillis
                    }
                    val nextDay = Calendar.getInstance().apply {
                        timeInMillis = record.timeMillis
                        add(Calendar.DATE, 1)
                        set(Calendar.HOUR_OF_DAY, 1)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 1)
                        set(Calendar.MILLISECOND, 0)
                    }
                    logger.debug(AliveScheduler.formatDateTime(lastTime) + StringDecoder.decode(byteArrayOf(), 111) + AliveScheduler.formatDateTime(nextDay) + StringDecoder.decode(byteArrayOf(), 91) + AliveScheduler.formatDateTime(today))
                    if (today.after(nextDay)) {
                        logger.info(StringDecoder.decode(byteArrayOf(), 221) + record.count + StringDecoder.decode(byteArrayOf(), 235) + (record.count + 1) + ")")
                        EventDispatcher.log(Base64Decryptor.decrypt(byteArrayOf(), 71))
                        ShownRecordStore.saveCount(stateKey, record.count + 1)
                    } else {
                        logger.warn(Base64Decryptor.decrypt(byteArrayOf(), 184) + record.count + ")")
                    }
                }
                completer.set(Result.success())

                // 重设新的周期
                val newDay = Calendar.getInstance()
                newDay.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DATE), 1, 0, 1)
                newDay.add(Calendar.DATE, 1)
                val delta = newDay.timeInMillis - System.currentTimeMillis()
                logger.info(Base64Decryptor.decrypt(byteArrayOf(), 186) + AliveScheduler.formatDateTime(newDay) + StringDecoder.decode(byteArrayOf(), 84) + TimeUnit.MILLISECONDS.toHours(delta) + ":" + (TimeUnit.MILLISECONDS.toMinutes(delta) - 60 * TimeUnit.MILLISECONDS.toHours(delta)) + ":" + (TimeUnit.MILLISECONDS.toSeconds(delta) - 60 * TimeUnit.MILLISECONDS.toMinutes(delta)) + ")")
                AliveScheduler.scheduleAppAliveWork(TimeUnit.MILLISECONDS.toSeconds(delta))
            }
            return cacheKey
        }
    }

    companion object {
        private val logger
            get() = ErrorTracker.forTag(cacheKey)

        @JvmField
        val cacheKey: String

        @JvmField
        val stateKey: String

        init {
            // Each key is stored xor-chained and decoded once at class load
            val tagBytes = byteArrayOf()
            for (i in tagBytes.size - 1 downTo 1) {
                tagBytes[i] = (tagBytes[i].toInt() xor tagBytes[i - 1].toInt()).toByte()
            }
            if (tagBytes.isNotEmpty()) tagBytes[0] = (190 xor tagBytes[0].toInt()).toByte()
            cacheKey = String(tagBytes, Charsets.UTF_8)

            val stateBytes = byteArrayOf()
            for (i in stateBytes.size - 1 downTo 1) {
                stateBytes[i] = (stateBytes[i].toInt() xor stateBytes[i - 1].toInt()).toByte()
            }
            if (stateBytes.isNotEmpty()) stateBytes[0] = (103 xor stateBytes[0].toInt()).toByte()
            stateKey = String(stateBytes, Charsets.UTF_8)
        }
    }

}
