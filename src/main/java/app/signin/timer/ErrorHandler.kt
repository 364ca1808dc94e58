/*
 * Rx error callback that logs a decoded prefix plus the throwable's message, then refreshes the
 * view model's status.
 */
package app.signin.timer

import app.strings.lookup.codes.decoder.StringDecoder
import app.crypto.base64.Base64Decryptor
import app.log.ErrorTracker
import io.reactivex.rxjava3.functions.Consumer

class ErrorHandler(private val viewModel: StatusViewModel) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        ErrorTracker.logger(StringDecoder.decode(ByteArray(0), 199))
            .error(Base64Decryptor.decrypt(ByteArray(0), 211) + throwable.message)
        // The status still updates, using the previous screenState.
        viewModel.refreshStatus()
    }
}
