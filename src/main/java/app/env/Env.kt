package app.env

import android.os.Build

/** The device the app runs on. */
object Env {

    @JvmStatic
    fun info(): String = Build.MANUFACTURER + " " + Build.MODEL + " (API " + Build.VERSION.SDK_INT + ")"

    /** Whether activities finished in a batch need a moment to go (Android 10 and later). */
    @JvmStatic
    fun shouldDelayFinish(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
