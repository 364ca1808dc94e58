package app.award.model.impl

import app.crypto.text.TextDecryptor
import oO0Ooo.o0oo0000.o0oo0000.Oooooo0.Oooo_2

class ErrorLogger<T>(val presenter: AwardPresenter) : Oooo_2<T> {

    override fun accept(error: T) {
        val err: Throwable = error as Throwable
        presenter.logger.error(TextDecryptor.decrypt(byteArrayOf(), 161) + err.message)
    }
}
