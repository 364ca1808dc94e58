package ads.guard.policy

import android.app.KeyguardManager
import android.content.pm.PackageManager
import android.os.Build
import android.os.PowerManager
import android.telephony.TelephonyManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import app.sdk.config.LauncherProxy
import app.ads.base.state.AppMonitor
import app.debug.EventThrottler
import app.config.ConfigStore
import app.lock.help.forceshow.LoggerRegistry
import app.ui.base.AppComponentHolder
import app.security.strings.codec.impl.StringCipher

import app.strings.lookup.codes.decoder.StringDecoder

import com.tz.gg.pipe.AdsException

import java.util.Date
import java.util.concurrent.atomic.AtomicLong

/**
 * Policy guard for show-time gates.
 *
 * Runs pre-show checks for:
 * - app state, config, foreground and call state
 * - screen and keyguard state
 * - interval gating
 */
class AdLaunchGuard {
    // Track last launch time
    @JvmField
    val lastLaunchMillis = AtomicLong(0)

    // Track last resume time
    @JvmField
    val lastResumeMillis = AtomicLong(0)

    /**
     * Validate pre-show ad eligibility.
     *
     * Checks app state, configuration, foreground state, and call state.
     *
     * @throws AdsException when not eligible to show
     */
    fun checkAdState() {
        // Check app state
        if (AppMonitor.hasPrivacyConsent()) {
            // Message bytes are decoded in place
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 60).toByte()
            throw AdsException(1001, String(bs, Charsets.UTF_8))
        }

        // Check configuration
        if (ConfigStore.currentConfig() == null) {
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 101).toByte()
            throw AdsException(1002, String(bs, Charsets.UTF_8))
        }
        // Check ad list
        if (ConfigStore.currentConfig()?.listConfig == null) {
            throw AdsException(1011, StringDecoder.decode(byteArrayOf(), 43))
        }

        // Check context-based gate
        if (EventThrottler.checkDba(AppComponentHolder.baseAppComponent.context)) {
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 62).toByte()
            throw AdsException(1003, String(bs, Charsets.UTF_8))
        }

        // Check throttler gate
        if (EventThrottler.isAllowed()) {
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 185).toByte()
            throw AdsException(1004, String(bs, Charsets.UTF_8))
        }

        // Report code 14 and block when matched
        if (EventThrottler.isRegionMatched()) {
            EventThrottler.reportPrimary(14)
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 157).toByte()
            throw AdsException(1004, String(bs, Charsets.UTF_8))
        }

        // Check foreground
        val activity = AppMonitor.lifecycleCallbacks.currentActivity?.get()
        activity?.let {
            val allowed = LauncherProxy.checkPermission(it)
            LoggerRegistry.logger().log(
                "${StringCipher.decode(byteArrayOf(), 78)}$it${StringDecoder.decode(byteArrayOf(), 206)}$allowed",
            )
            if (!allowed) {
                val hasAlive = AppMonitor.lifecycleCallbacks.appVersionLazy.get() > 0
                val isFragFg =
                    (it as? FragmentActivity)?.let { fa ->
                        fa.lifecycle.currentState.isAtLeast(
                            androidx.lifecycle.Lifecycle.State.STARTED,
                        ) ||
                            fa.lifecycle.currentState.isAtLeast(
                                androidx.lifecycle.Lifecycle.State.RESUMED,
                            )
                    } ?: false

                if (hasAlive || isFragFg) {
                    // Throw when an activity is alive or the fragment activity is started
                    val bs = byteArrayOf()
                    for (i in 9 downTo 1) {
                        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                    }
                    bs[0] = (bs[0].toInt() xor 6).toByte()
                    throw AdsException(1008, String(bs, Charsets.UTF_8))
                }
            }
        }

        // Check permission needed for the call-state check
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    AppComponentHolder.baseAppComponent.context,
                    StringCipher.decode(byteArrayOf(), 87),
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Do not throw when permission is missing
                return
            }
        }

        // Check telephony state
        val telephonyManager =
            AppComponentHolder.baseAppComponent.context.getSystemService(
                StringDecoder.decode(byteArrayOf(), 25),
            ) as TelephonyManager

        try {
            if (telephonyManager.callState != TelephonyManager.CALL_STATE_IDLE) {
                val bs = byteArrayOf()
                for (i in bs.size - 1 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                bs[0] = (bs[0].toInt() xor 68).toByte()
                throw AdsException(1005, String(bs, Charsets.UTF_8))
            }
        } catch (e: Throwable) {
            // Every error is swallowed, including the exception thrown above
        }
    }

    /**
     * Validate screen/keyguard state.
     *
     * @throws AdsException when keyguard/screen state blocks
     */
    fun checkScreenState() {
        val keyguardManager =
            AppComponentHolder.baseAppComponent.context.getSystemService(
                StringDecoder.decode(byteArrayOf(), 246),
            ) as KeyguardManager
        if (keyguardManager.isKeyguardLocked) {
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 55).toByte()
            throw AdsException(1006, String(bs, Charsets.UTF_8))
        }
        val powerManager =
            AppComponentHolder.baseAppComponent.context.getSystemService(
                StringCipher.decode(byteArrayOf(), 155),
            ) as PowerManager
        if (!powerManager.isScreenOn) {
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 122).toByte()
            throw AdsException(1007, String(bs, Charsets.UTF_8))
        }
    }

    /**
     * Validate show interval constraints.
     *
     * @throws AdsException when interval is too small
     */
    fun checkIntervals() {
        checkAdState()
        checkScreenState()

        // Check configured min interval
        val builder_min_interval = StringDecoder.decode(byteArrayOf(), 236)
        val minIntervalStr = ConfigStore.currentParams()?.get(builder_min_interval) ?: ""
        val minInterval = minIntervalStr.toLongOrNull() ?: 180_000L // Default 180 seconds

        val launchInterval = Date().time - lastLaunchMillis.get()
        val resumeInterval = Date().time - lastResumeMillis.get()

        if (launchInterval < minInterval) {
            throw AdsException(
                1009,
                "${StringDecoder.decode(byteArrayOf(), 224)}$launchInterval${StringCipher.decode(byteArrayOf(), 249)}$minInterval]",
            )
        }
        if (resumeInterval < minInterval) {
            throw AdsException(
                1010,
                "${StringDecoder.decode(byteArrayOf(), 231)}$resumeInterval${StringDecoder.decode(byteArrayOf(), 203)}$minInterval]",
            )
        }
    }

    companion object {
        /** Shared singleton instance. */
        val instance: AdLaunchGuard by lazy {
            AdLaunchGuard()
        }

        init {
            // Decoded value is discarded
            StringCipher.decode(byteArrayOf(), 222)
        }
    }
}
