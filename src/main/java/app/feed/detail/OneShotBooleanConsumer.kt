/*
 * Passes the task's boolean to the fragment's callback, then drops it so later results go nowhere.
 */
package app.feed.detail

import app.auth.result.Consumer

class OneShotBooleanConsumer(private val f: DetailFragment) : Consumer<Boolean> {
    override fun accept(b: Boolean) {
        val cb = f.resultCallback
        cb?.onResult(f, b)
        f.resultCallback = null // one-shot
    }
}
