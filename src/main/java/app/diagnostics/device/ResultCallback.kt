/*
 * Callback that receives a single boolean result.
 */
package app.diagnostics.device

interface ResultCallback {
    fun onResult(it: Boolean)
}
