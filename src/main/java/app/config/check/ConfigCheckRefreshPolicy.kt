/*
 * This BaseToggle task asks AppConfigManager for the auto config and runs only while
 * NetworkChecker reports a network. Each setActive call raises the shared failureCount, whatever
 * the argument, so later doWork calls pass true to requestAutoConfig. getTimeout works out the
 * next delay from a stored timestamp and a seconds value taken from ConfigStore params.
 */
package app.config.check

import app.cache.source.AppConfigManager
import app.config.ConfigStore
import app.console.state.ConsoleState
import app.core.toggle.BaseToggle
import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder
import app.log.LogHelper
import app.proxy.launch.NetworkChecker
import app.storage2.PrefsStore

class ConfigCheckRefreshPolicy : BaseToggle() {

    override suspend fun doWork(): Boolean {
        LogHelper.info(
            scope = ConsoleState,
            msg1 = StringDecoder.decode(byteArrayOf(), 110),
            msg2 = StringDecoder.decode(byteArrayOf(), 166) + failureCount
        )
        return AppConfigManager.instance.requestAutoConfig(failureCount > 0)
    }

    override fun isActive(): Boolean {
        return NetworkChecker.checkNetwork()
    }

    override fun setActive(active: Boolean) {
        failureCount += 1
    }

    // Remaining time until the cached config expires, or a full period once it has.
    override fun getTimeout(refreshCount: Int): Long {
        val lastTimestamp = PrefsStore.getLong2(StringDecoder.decode(byteArrayOf(), 227), 0L)
        val now = System.currentTimeMillis()

        val cfgParams = ConfigStore.currentParams
        val basicTimeoutValue = cfgParams?.get(Base64Decryptor.decrypt(byteArrayOf(), 77)) ?: ""

        // A missing or non-numeric param falls back to 21600 s, which becomes 21,600,000 ms.
        val seconds = basicTimeoutValue.toLongOrNull() ?: (DEFAULT_CACHE_DURATION_SECONDS)
        val timeoutMs = seconds * 1000L

        val passedTime = now - lastTimestamp
        // For example, with a 21,600,000 ms timeout and 600,000 ms elapsed, this returns
        // 21,000,000. A stored 0 timestamp makes passedTime huge, so the full period is returned.
        // A clock set back makes passedTime negative, so the result exceeds timeoutMs.
        return if (passedTime > timeoutMs) {
            timeoutMs
        } else {
            timeoutMs - passedTime
        }
    }

    companion object {
        /**
         * This counter lives in the companion, so all instances share it. Nothing here resets it,
         * so once it is positive every later request passes true.
         */
        @JvmField
        var failureCount = 0
        private const val DEFAULT_CACHE_DURATION_SECONDS = 21600L

        init {
            Base64Decryptor.decrypt(byteArrayOf(), 131)
            Base64Decryptor.decrypt(byteArrayOf(), 239)
        }
    }
}
