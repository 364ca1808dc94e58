package app.model.stats

import lib.reactive.stream.functions.Consumer

object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        // Ignores any error silently
    }
}
