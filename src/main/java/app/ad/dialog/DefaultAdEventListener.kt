/*
 * No-op implementation of every AdEventListener callback. It is open, so a subclass can override
 * only the events it needs.
 */
package app.ad.dialog

open class DefaultAdEventListener : AdEventListener {
    override fun onReady() {
    }

    override fun onLoad() {
    }

    override fun onExpose() {
    }

    override fun onSkip() {
    }

    override fun onClick() {
    }

    override fun onClose() {
    }

    override fun onError(error: String) {
    }

    companion object
}
