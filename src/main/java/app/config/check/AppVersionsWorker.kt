/*
 * Fetches app versions only when the configured interval (3600 s if absent) has passed since the
 * last successful fetch. That time is kept in prefs. getTimeout and awaitState both read it
 * through getLastRunTime and getIntervalMillis. A success stores the current time under the same
 * key getLastRunTime reads, so the next timeout becomes the full interval.
 */
package app.config.check

import app.cache.source.AppConfigManager
import app.config.ConfigStore
import app.core.toggle.BaseToggle
import app.crypto.base64.Base64Decryptor
import app.storage2.PrefsStore
import app.strings.lookup.codes.decoder.StringDecoder

/**
 * AppVersionsWorker：距上次成功拉取超过配置的间隔（缺省 1 小时）时拉取 AppVersions，
 * 成功后记录拉取时间。
 */
class AppVersionsWorker : BaseToggle() {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 67)
            Base64Decryptor.decrypt(byteArrayOf(), 107)
        }
    }

    override fun getTimeout(attempt: Int): Long {
        val now = System.currentTimeMillis()
        val lastRun = getLastRunTime()
        val interval = getIntervalMillis()
        val elapsed = now - lastRun

        // 未到间隔返回剩余时间，否则返回完整间隔
        return if (elapsed < interval) {
            // Example: a 3,600,000 ms interval with 1,000,000 ms elapsed gives 2,600,000 ms.
            interval - elapsed
        } else {
            // This is also reached when elapsed equals the interval exactly.
            interval
        }
    }

    override suspend fun awaitState(): Boolean {
        val now = System.currentTimeMillis()
        val lastRun = getLastRunTime()
        val interval = getIntervalMillis()

        // 未到间隔则不拉取
        if (now - lastRun < interval) {
            // No request is made and the stored time is left unchanged.
            return false
        }

        val manager = AppConfigManager.instance
        val ok = manager.requestAppVersions()

        if (ok) {
            // This is stored only on success and read after the request finishes. After a failure,
            // the next awaitState tries again with no wait.
            PrefsStore.put(StringDecoder.decode(byteArrayOf(), 223), System.currentTimeMillis())
        }

        return ok
    }

    fun getIntervalMillis(): Long {
        val intervalKey = Base64Decryptor.decrypt(byteArrayOf(), 201)
        val params = ConfigStore.currentParams()
        val secondsStr = params?.get(intervalKey) ?: ""
        val intervalSeconds = secondsStr.toLongOrNull() ?: 3600L
        return intervalSeconds * 1000L
    }

    fun getLastRunTime(): Long {
        // A default of 0 makes a never-run state look long overdue, so the first awaitState
        // fetches.
        return PrefsStore.getLong2(StringDecoder.decode(byteArrayOf(), 223), 0L)
    }
}
