/*
 * This BaseToggle check looks at three pieces of state: the auto config, the proxy roots code and
 * the app versions result. For each one that is missing or marked as a network error, it enqueues
 * a follow-up worker through ProxyWorker. The delays of 0, 1 and 2 seconds stagger the three jobs
 * in that order. isActive uses the same three predicates, so the toggle is active exactly when
 * doWork would enqueue at least one job. doWork itself always returns true, even when it enqueues
 * nothing.
 */
package app.config.check

import ad.manager.core.QueryBuilder
import app.cache.source.AppConfigManager
import app.console.state.ConsoleState
import app.core.toggle.BaseToggle
import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder
import app.log.LogHelper
import com.vellafen.api.manager.worker.ProxyWorker
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConfigCheckWorker : BaseToggle() {

    override suspend fun doWork(): Boolean {
        if (isCacheStale()) {
            LogHelper.info(
                scope = ConsoleState,
                msg1 = Base64Decryptor.decrypt(byteArrayOf(), 1),
                msg2 = Base64Decryptor.decrypt(byteArrayOf(), 244)
            )
            // The enqueue call runs on Dispatchers.IO, and doWork suspends until it returns before
            // moving to the next check.
            withContext(Dispatchers.IO) {
                ProxyWorker.enqueue(
                    workerClass = AppVersionsRetryWorker::class.java,
                    delayMs = TimeUnit.SECONDS.toMillis(0)
                )
            }
        }

        if (isProxyUnset()) {
            LogHelper.info(
                scope = ConsoleState,
                msg1 = StringDecoder.decode(byteArrayOf(), 159),
                msg2 = Base64Decryptor.decrypt(byteArrayOf(), 94)
            )
            withContext(Dispatchers.IO) {
                ProxyWorker.enqueue(
                    workerClass = CooldownGate::class.java,
                    delayMs = TimeUnit.SECONDS.toMillis(1)
                )
            }
        }

        if (isRemoteStale()) {
            LogHelper.info(
                scope = ConsoleState,
                msg1 = Base64Decryptor.decrypt(byteArrayOf(), 110),
                msg2 = Base64Decryptor.decrypt(byteArrayOf(), 99)
            )
            withContext(Dispatchers.IO) {
                ProxyWorker.enqueue(
                    workerClass = ConfigCheckRefreshPolicy::class.java,
                    delayMs = TimeUnit.SECONDS.toMillis(2)
                )
            }
        }

        return true
    }

    override fun isActive(): Boolean {
        return isCacheStale() || isProxyUnset() || isRemoteStale()
    }

    /**
     * The timeout is a fixed 30,000 ms and ignores refreshCount.
     */
    override fun getTimeout(refreshCount: Int): Long {
        return 30_000L
    }

    fun isCacheStale(): Boolean {
        // A null config counts the same as one flagged with a network error.
        val config = AppConfigManager.instance.autoConfig
        return config == null || config.isNetworkError
    }

    fun isProxyUnset(): Boolean {
        // A null roots value and a null code both count as unset because of the safe call.
        return QueryBuilder.instance.roots.value?.code == null
    }

    fun isRemoteStale(): Boolean {
        // This mirrors isCacheStale but reads appVersions instead of autoConfig.
        val result = AppConfigManager.instance.appVersions
        return result == null || result.isNetworkError
    }

    companion object {
        init {
            Base64Decryptor.decrypt(byteArrayOf(), 9)
        }
    }
}
