package app.sync.worker

import androidx.lifecycle.MutableLiveData
import app.log.ErrorTracker
import app.common.storage.PrefsStore
import app.strings.lookup.codes.decoder.StringDecoder
import app.crypto.base64.Base64Decryptor
import app.sync.platform.PlatformCheckerHolder
import app.time.OpenTimeManager
import com.vellafen.api.manager.worker.ProxyWorker

object SyncScheduler {
    // 每个字节与前一个字节异或后还原
    val logTag: String = run {
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (200 xor bytes[0].toInt()).toByte()
        String(bytes, Charsets.UTF_8)
    }
    var intervalMillis = -1L
    val enabledState = MutableLiveData(true)

    var active: Boolean = PrefsStore.getBoolean(
        key = PrefKeys.stateKey,
        def = true
    )

    @Synchronized
    fun refresh() {
        // 平台检查命中或开关未开启时，不重新计算定时
        val shouldActive = if (!PlatformCheckerHolder.isRestricted() && active) {
            if (!PrefsStore.getBoolean(PrefKeys.activeKey, false)) {
                val reached = if (intervalMillis < 0) {
                    ErrorTracker.log("$logTag${StringDecoder.decode(byteArrayOf(), 74)}$intervalMillis]")
                    false
                } else {
                    val key = PrefKeys.lastRunKey
                    val savedInterval = PrefsStore.getLong(key, -1L)
                    val currentInterval = intervalMillis
                    if (savedInterval != currentInterval) {
                        PrefsStore.putLong(key, currentInterval)
                        scheduleNext()
                    } else if (PrefsStore.getLong(key, -1L) == intervalMillis &&
                        PrefsStore.getBoolean(PrefKeys.tagKey, false)
                    ) {
                        ErrorTracker.log(StringDecoder.decode(byteArrayOf(), 148))
                        true
                    } else {
                        scheduleNext()
                    }
                }
                // 计时未到时保持开启
                !reached
            } else {
                ErrorTracker.log(StringDecoder.decode(byteArrayOf(), 202))
                false
            }
        } else {
            false
        }

        ErrorTracker.log("${Base64Decryptor.decode(byteArrayOf(), 173)}$shouldActive")
        PrefsStore.putBoolean(PrefKeys.stateKey, shouldActive)
        active = shouldActive
        enabledState.value = shouldActive
    }

    fun scheduleNext(): Boolean {
        var result = true
        // 启动定时同步
        if (intervalMillis != 0L) {
            val elapsed = OpenTimeManager.getInstance().getElapsedTime()
            val intervalTime = intervalMillis - elapsed
            ErrorTracker.log(
                "${Base64Decryptor.decode(byteArrayOf(), 57)}$elapsed${
                    Base64Decryptor.decode(
                        byteArrayOf(),
                        171
                    )
                }${intervalMillis}"
            )
            if (intervalTime > 0) {
                ProxyWorker.schedule(SyncWorker::class.java, intervalTime)
            }
            result = intervalTime <= 0
        }
        ErrorTracker.log("$logTag${StringDecoder.decode(byteArrayOf(), 194)}$result${Base64Decryptor.decode(byteArrayOf(), 58)}$intervalMillis]")
        PrefsStore.putBoolean(PrefKeys.tagKey, result)
        return result
    }
}
