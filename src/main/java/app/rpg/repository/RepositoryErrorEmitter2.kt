package app.rpg.repository

import app.core.log.config.LogConfig
import app.crypto.base64.Base64Decryptor
import app.shared.core.common.data.state.event.ErrorEvent
import app.log.ErrorTracker
import kotlinx.coroutines.flow.FlowCollector
import app.strings.lookup.codes.decoder.StringDecoder

/**
 * Error handler for a flow in RPGRepository.kt.
 * Logs the failure when logging is enabled, then emits an error event.
 */
internal class RepositoryErrorEmitter2 {

    /** Logs the message of [cause] and emits an [ErrorEvent] to [collector]. */
    suspend operator fun invoke(
        collector: FlowCollector<ErrorEvent<*>>,
        cause: Throwable,
    ) {
        if (LogConfig.isLoggable(1)) {
            val logTag = StringDecoder.decodeString(
                byteArrayOf(),
                199,
            ) + FlowCollector::class.java.simpleName
            ErrorTracker
                .withTag(logTag)
                .error(cause.message?.toString())
        }
        collector.emit(
            ErrorEvent(
                Base64Decryptor.decodeBase64(
                    byteArrayOf(),
                    181,
                ),
            ),
        )
    }
}
