/*
 * Error callback that takes any value and discards it, so stream errors go nowhere.
 */
package app.step.callback

import io.reactivex.rxjava3.functions.Consumer

class IgnoreErrorConsumer<T : Any> : Consumer<T> {

    companion object {
        /**
         * Typed as Any so one shared instance fits any stream's error slot.
         */
        val instance = IgnoreErrorConsumer<Any>()
    }

    override fun accept(t: T) {
        // Errors are ignored.
        val error = t as Throwable
    }
}
