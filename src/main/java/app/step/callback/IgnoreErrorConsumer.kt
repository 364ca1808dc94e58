package app.step.callback

import reactive.core.stream.functions.Consumer

class IgnoreErrorConsumer<T> : Consumer<T> {

    companion object {
        val instance = IgnoreErrorConsumer<Any>()
    }

    override fun accept(t: T) {
        // Errors are ignored.
        val error = t as Throwable
    }
}
