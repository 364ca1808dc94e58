/*
 * Single-method interface reporting a boolean outcome to its caller.
 */
package app.ui.launcher.callback

interface Callback {
    fun onResult(result: Boolean)
}
