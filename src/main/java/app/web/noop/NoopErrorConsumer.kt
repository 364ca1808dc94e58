/*
 * Accepts any value, casts it to Throwable, then discards it.
 */
package app.web.noop

import io.reactivex.rxjava3.functions.Consumer

object NoopErrorConsumer: Consumer<Any?> {
    override fun accept(value: Any?) {
        val error = value as Throwable
    }
}
