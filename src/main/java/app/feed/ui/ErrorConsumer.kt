package app.feed.ui

import oO0Ooo.o0oo0000.o0oo0000.Oooooo0.Oooo_2

object ErrorConsumer : Oooo_2<Throwable> {

    // Errors are ignored.
    override fun accept(t: Throwable) {
    }
}
