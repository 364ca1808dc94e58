/*
 * Sends info and warning messages to a single ErrorTracker logger, created when the object is
 * first used. Each message is prefixed with the tag and a space, so tag "A" with message "b" logs
 * "A b".
 */
package app.crash

import app.log.ErrorTracker
import app.strings.lookup.codes.decoder.StringDecoder

internal object LogHelper {
    private val logger: ErrorTracker.Logger = ErrorTracker.createLogger(StringDecoder.decode(byteArrayOf(), 169))

    fun info(tag: String, message: String) {
        logger.logInfo("$tag $message")
    }

    fun warn(tag: String, message: String) {
        logger.logWarning("$tag $message")
    }
}
