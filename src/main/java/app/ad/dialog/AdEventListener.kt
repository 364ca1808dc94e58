/*
 * Callbacks for each ad lifecycle event; onError carries a message string.
 */
package app.ad.dialog

interface AdEventListener {
    fun onReady()
    fun onLoad()
    fun onExpose()
    fun onSkip()
    fun onClick()
    fun onClose()
    fun onError(error: String)
}
