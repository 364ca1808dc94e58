package app.debug

import android.content.Context
import java.util.concurrent.Callable

/**
 * The debug marker: a flag kept in the app's preferences that turns on debug behaviour (ARouter's
 * log, debug logging). [setForceClear] with true removes it.
 */
object Debugger {

    private const val PREFS = "debugger"
    private const val KEY_MARKER = "marker"

    private var contextProvider: Callable<Context>? = null

    @JvmStatic
    fun getInstance(): Debugger = this

    @JvmStatic
    val instance: Debugger
        @JvmName("instanceValue") get() = this

    fun setContextProvider(provider: Callable<Context>) {
        contextProvider = provider
    }

    fun setForceClear(clear: Boolean) {
        if (clear) {
            setMarker(false)
        }
    }

    @JvmStatic
    fun hasMarker(): Boolean {
        val context = contextProvider?.call() ?: return false
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_MARKER, false)
    }

    fun setMarker(enabled: Boolean) {
        val context = contextProvider?.call() ?: return
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_MARKER, enabled).apply()
    }
}
