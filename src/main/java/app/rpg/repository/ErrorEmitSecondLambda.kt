package app.rpg.repository

import app.core.log.config.LogConfig
import app.crypto.base64.Base64Decryptor
import app.lib.arch.core.data.result.event.ErrorEvent
import app.log.ErrorTracker
import kotlinx.coroutines.flow.FlowCollector

// Catch handler: logs the failure when logging is enabled, then emits an error event.
internal suspend fun FlowCollector<Any?>.ErrorEmitSecondLambda(ex: Throwable) {
    if (LogConfig.isOpenLog(1)) {
        val logger =
            ErrorTracker.getLogger(
                Base64Decryptor.decodeBase64(byteArrayOf(), 131) +
                    FlowCollector::class.java.simpleName
            )

        logger.error(ex.message?.toString())
    }

    emit(ErrorEvent(Base64Decryptor.decodeBase64(byteArrayOf(), 197)))
}
