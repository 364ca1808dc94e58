/*
 * Logs the message of each error it receives through the presenter's logger; input that is not a
 * Throwable raises ClassCastException.
 */
package app.award.model.impl

import app.crypto.text.TextDecryptor
import io.reactivex.rxjava3.functions.Consumer

class ErrorLogger<T : Any>(val presenter: AwardPresenter) : Consumer<T> {

    override fun accept(error: T) {
        val err: Throwable = error as Throwable
        presenter.logger.error(TextDecryptor.decrypt(byteArrayOf(), 161) + err.message)
    }
}
