package app.feed.ui

import io.reactivex.rxjava3.functions.Consumer

/**
 * Consumer that ignores potential errors.
 */
object IgnoreErrorConsumer : Consumer<Any> {
    override fun accept(o: Any) {
        val throwable = o as Throwable?
    }
}
