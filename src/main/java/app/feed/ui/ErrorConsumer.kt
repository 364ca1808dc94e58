/*
 * A single shared RxJava Consumer instance that accepts any Throwable.
 */
package app.feed.ui

import io.reactivex.rxjava3.functions.Consumer

object ErrorConsumer : Consumer<Throwable> {

    // Errors are ignored.
    override fun accept(t: Throwable) {
    }
}
