/*
 * Logs an RxJava error through the PopupViewModel logger as a fixed prefix followed by the
 * message; a null message prints "null".
 */
package app.mirorio.award

import oO0O0O0.oo00OOOO.o000OOO
import io.reactivex.rxjava3.functions.Consumer

class ErrorMessageConsumer<T : Any>(
    val presenter: PopupViewModel,
) : Consumer<T> {
    override fun accept(t: T) {
        // Any value that is not a Throwable fails here with a ClassCastException.
        val throwable = t as Throwable
        PopupViewModel.createLogger(presenter).report(o000OOO.oOooo0O(byteArrayOf(), 67) + throwable.message)
    }
}
