package app.history.ui

import oO0Ooo.o0oo0000.o0oo0000.Oooooo0.Oooo_2

object NoOpHandler : Oooo_2<Any> {
    override fun accept(t: Any) {
        val throwable = t as Throwable
    }
}
