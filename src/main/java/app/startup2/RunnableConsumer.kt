/*
 * Runs the wrapped Runnable on each accept and ignores the accepted value.
 */
package app.startup2

import app.auth.result.Consumer

class RunnableConsumer<T>(private val action: Runnable) : Consumer<T> {
    override fun accept(t: T) {
        action.run()
    }
}
