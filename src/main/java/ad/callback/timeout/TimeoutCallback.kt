/*
 * Runs a restartable one-shot timeout: startTimer launches a main-dispatcher coroutine that waits
 * and then calls the subclass's onTimeout, and cancelTimer stops that wait so onTimeout never
 * runs. Both methods share timerJob, so each instance has at most one pending timeout.
 */
package ad.callback.timeout

import ad.manager.core.AdLog as AdConfig
import app.crypto.base64.Base64Decryptor
import app.log.LogHelper
import app.strings.lookup.codes.decoder.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Timeout mechanism for ad loading, based on coroutines.

abstract class TimeoutCallback {

    private var timerJob: Job? = null

    /**
     * Start the timeout timer
     * @param timeoutMs timeout duration (ms)
     */
    fun startTimer(timeoutMs: Long) {
        LogHelper.info(
            AdConfig,
            StringDecoder.decode(byteArrayOf(), 109),
            Base64Decryptor.decrypt(byteArrayOf(), 13) + timeoutMs
        )
        timerJob?.cancel()
        // A zero or negative duration only stops the earlier timer, and timerJob still points at
        // that cancelled job.
        if (timeoutMs <= 0) return

        timerJob = GlobalScope.launch(Dispatchers.Main) {
            // Because delay is cancellable, startTimer(5000) followed by cancelTimer 2000 ms later
            // ends the coroutine here, and onTimeout is skipped.
            delay(timeoutMs)
            LogHelper.info(
                AdConfig,
                Base64Decryptor.decrypt(byteArrayOf(), 229),
                Base64Decryptor.decrypt(byteArrayOf(), 57)
            )
            onTimeout()
        }
    }

    /**
     * Cancel the timeout timer
     */
    fun cancelTimer() {
        if (timerJob == null) return
        LogHelper.info(
            AdConfig,
            Base64Decryptor.decrypt(byteArrayOf(), 241),
            StringDecoder.decode(byteArrayOf(), 132)
        )
        timerJob?.cancel()
        timerJob = null
    }

    /**
     * Behavior when timeout occurs (abstract, subclasses implement)
     */
    abstract fun onTimeout()
}
