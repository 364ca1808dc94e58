package app.feed.ui

import oO0Ooo.o0oo0000.o0oo0000.Oooooo0.Oooo_2

/**
 * Consumer that ignores potential errors.
 */
object IgnoreErrorConsumer : Oooo_2<Any?> {
    override fun accept(o: Any?) {
        val throwable = o as Throwable?
    }
}
