/*
 * Works out how long to wait before the next config request, then makes that request, passing a
 * flag set once setActive has been called at least once. The wait is the configured total seconds
 * (6 hours if absent) less the time since a stored timestamp. refreshCount lives in the companion
 * object, so all instances share it.
 */
package app.config.check

import app.cache.source.AppConfigManager
import app.config.ConfigStore
import app.console.state.ConsoleState
import app.core.toggle.BaseToggle
import app.crypto.base64.Base64Decryptor
import app.log.LogHelper
import app.storage2.PrefsStore

/**
 * AppVersionsRetryWorker：下一轮超时时长按配置的总时长计算：
 * 距离上轮已过 > totalSeconds → totalSeconds；否则 → 剩余 = totalSeconds - 已过。
 */
class AppVersionsRetryWorker : BaseToggle() {

    companion object {
        /** setActive 的调用次数；大于 0 时请求配置传入 true。 */
        @JvmField
        var refreshCount = 0

        init {
            Base64Decryptor.decrypt(byteArrayOf(), 85)
            Base64Decryptor.decrypt(byteArrayOf(), 103)
        }
    }

    override fun setActive(active: Boolean) {
        // The active argument is ignored, so any call, even with false, counts. Nothing shown ever
        // resets the count.
        refreshCount++
    }

    override fun getTimeout(attempt: Int): Long {
        // With no stored value this is 0, so elapsed is about the current epoch time and the full
        // total is used.
        val lastOpenTime = PrefsStore.getLong2(Base64Decryptor.decrypt(byteArrayOf(), 6), 0L)
        val now = System.currentTimeMillis()

        // 从配置参数读取总超时时间（秒），缺省 6 小时
        val totalSecondsKey = Base64Decryptor.decrypt(byteArrayOf(), 109)
        val params = ConfigStore.currentParams()
        val totalSecondsStr = params?.get(totalSecondsKey) ?: ""
        // A missing or non-numeric value gives 21600 s, which is 21,600,000 ms.
        val totalSeconds = totalSecondsStr.toLongOrNull() ?: 6 * 60 * 60L

        // 计算距离上轮已过时间
        val elapsed = now - lastOpenTime

        // 如果已过时间已经超过总超时，使用总超时
        // 如果已过时间未超过总超时，使用剩余时间
        return if (elapsed > totalSeconds * 1000L) {
            // Example: with 21600 s and 2 h elapsed, the result is 14,400,000 ms. With 7 h elapsed
            // it is 21,600,000 ms. If elapsed equals the total exactly, the else branch returns 0.
            totalSeconds * 1000L
        } else {
            (totalSeconds * 1000L) - elapsed
        }
    }

    override suspend fun awaitState(): Boolean {
        LogHelper.info(
            ConsoleState,
            Base64Decryptor.decrypt(byteArrayOf(), 158),
            Base64Decryptor.decrypt(byteArrayOf(), 38) + refreshCount
        )
        val manager = AppConfigManager.instance
        val silent = refreshCount > 0
        return manager.requestConfig(silent)
    }
}
