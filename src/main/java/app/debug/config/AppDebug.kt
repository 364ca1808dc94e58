package app.debug.config

import app.debug.Debugger

/** Whether the app runs with its debug behaviour on: the debug marker of [Debugger]. */
object AppDebug {
    fun isEnabled(): Boolean = Debugger.hasMarker()
}
