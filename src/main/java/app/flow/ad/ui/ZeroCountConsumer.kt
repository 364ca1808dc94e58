package app.flow.ad.ui

import app.auth.result.Consumer
import app.sdk.callback.Runnable2

/**
 * Runs the listener once the remaining count drops to zero or below.
 */
class ZeroCountConsumer(val listener: Runnable2) : Consumer<Int> {
    override fun accept(count: Int) {
        if (count <= 0) {
            listener.run()
        }
    }
}
