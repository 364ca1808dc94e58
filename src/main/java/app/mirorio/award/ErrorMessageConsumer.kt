package app.mirorio.award

import oO0O0O0.oo00OOOO.o000OOO
import oO0Ooo.o0oo0000.o0oo0000.Oooooo0.Oooo_2

class ErrorMessageConsumer<T>(
    val presenter: PopupViewModel,
) : Oooo_2<T> {
    override fun accept(t: T) {
        val throwable = t as Throwable
        PopupViewModel.createLogger(presenter).report(o000OOO.oOooo0O(byteArrayOf(), 67) + throwable.message)
    }
}
