package app.core.log.config

import android.app.Application
import android.util.Log

/**
 * Which log levels are written: all of them in a debug build (a debug marker present), only
 * warnings and errors otherwise. Levels are android.util.Log's, less 2 (1 = debug, 3 = warn).
 */
object LogConfig {

    @Volatile
    private var debug = false

    @Volatile
    private var application: Application? = null

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    @JvmStatic
    fun isLoggable(level: Int): Boolean = debug || level + 2 >= Log.WARN

    @JvmStatic
    fun isOpenLog(level: Int): Boolean = isLoggable(level)

    @JvmStatic
    fun isEnabled(level: Int): Boolean = isLoggable(level)

    /** Shows a view that waits hidden (the splash screen's app icon under its ad). */
    @JvmStatic
    fun showView(view: android.view.View) {
        view.visibility = android.view.View.VISIBLE
    }
}
