package app.deeplink

import android.os.SystemClock
import kotlin.math.abs
import kotlin.math.max

/**
 * Lightweight cooldown timer using elapsed real time.
 */
class CooldownTimer {
    @JvmField
    var lastMark: Long = 0

    fun mark(): Long {
        lastMark = SystemClock.elapsedRealtime()
        return lastMark
    }

    fun elapsedSinceMark(): Long {
        if (lastMark == 0L) return -1
        return abs(lastMark - SystemClock.elapsedRealtime())
    }

    /**
     * Returns -1 while no more than [thresholdMs] have passed since the last mark; otherwise marks again
     * and returns the elapsed time, or 0 when there was no mark yet.
     */
    fun remainingCooldown(thresholdMs: Long): Long {
        val elapsed = elapsedSinceMark()
        if (elapsed != -1L && elapsed <= thresholdMs) {
            return -1
        }
        mark()
        return max(elapsed, 0L)
    }
}
