/*
 * Rx callback that ignores whatever value it receives and writes one fixed decoded info line to
 * the shared logger.
 */
package app.signin.timer

import app.strings.lookup.codes.decoder.StringDecoder
import app.crypto.base64.Base64Decryptor
import app.log.ErrorTracker
import io.reactivex.rxjava3.functions.Consumer

object StartLogger : Consumer<Any> {
    override fun accept(result: Any) {
        ErrorTracker.logger(StringDecoder.decode(ByteArray(0), 199))
            .info(Base64Decryptor.decrypt(ByteArray(0), 16))
    }
}
