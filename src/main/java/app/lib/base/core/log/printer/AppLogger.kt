package app.lib.base.core.log.printer

import app.log.ErrorTracker

/** Tagged logging for the chat code, written to the app's log (ErrorTracker). */
object AppLogger {

    class Printer(private val logger: ErrorTracker.Logger) {
        fun d(message: String?) = logger.debug(message)

        fun i(message: String?) = logger.info(message)

        fun e(message: String?) = logger.error(message)
    }

    @JvmStatic
    fun tag(tag: String): Printer = Printer(ErrorTracker.tag(tag))
}
