package app.debug

import android.os.SystemClock

/** Hands out values that are active for a while after they are made. */
object TimedValueProvider {

    /** A value made now that is active for [lifetimeMillis] (none by default). */
    @JvmStatic
    @JvmOverloads
    fun newTimedValue(lifetimeMillis: Long = 0L): TimedValue = TimedValue(SystemClock.elapsedRealtime(), lifetimeMillis)

    class TimedValue(private val madeAt: Long, private val lifetimeMillis: Long) {
        fun isActive(): Boolean = SystemClock.elapsedRealtime() - madeAt < lifetimeMillis
    }
}
