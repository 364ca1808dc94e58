package app.history.ui

import io.reactivex.rxjava3.functions.Consumer

object DiscardHandler : Consumer<Any> {
    override fun accept(t: Any) {
    }
}
