/*
 * Catch handler for an Any? collector: logging depends on LogConfig level 1, and the emitted error
 * text is a fixed decoded string, not the exception's message.
 */
package app.rpg.repository

import app.core.log.config.LogConfig
import app.crypto.base64.Base64Decryptor
import app.lib.arch.core.data.result.event.ErrorEvent
import app.log.ErrorTracker
import app.strings.lookup.codes.decoder.StringDecoder
import kotlinx.coroutines.flow.FlowCollector

// Catch handler: logs the failure when logging is enabled, then emits an error event.
internal suspend fun FlowCollector<Any?>.ErrorEmitLambda(ex: Throwable) {
    if (LogConfig.isOpenLog(1)) {
        val logger =
            ErrorTracker.getLogger(
                Base64Decryptor.decodeBase64(byteArrayOf(), 227) +
                    FlowCollector::class.java.simpleName
            )

        // Only the message goes to the logger, not the stack trace.
        logger.error(ex.message?.toString())
    }

    emit(ErrorEvent(StringDecoder.decode(byteArrayOf(), 24)))
}
