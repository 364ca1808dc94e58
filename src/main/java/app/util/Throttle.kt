package app.util

import android.os.SystemClock

/** Lets one call through per interval. */
class Throttle {

    private var lastAcquired = 0L

    /** The time of this pass, or -1 when the last pass was less than [intervalMillis] ago. */
    @Synchronized
    fun tryAcquire(intervalMillis: Long): Long {
        val now = SystemClock.elapsedRealtime()
        if (lastAcquired != 0L && now - lastAcquired < intervalMillis) {
            return -1L
        }
        lastAcquired = now
        return now
    }
}
