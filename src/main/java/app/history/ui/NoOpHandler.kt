package app.history.ui

import io.reactivex.rxjava3.functions.Consumer

object NoOpHandler : Consumer<Any> {
    override fun accept(t: Any) {
        val throwable = t as Throwable
    }
}
