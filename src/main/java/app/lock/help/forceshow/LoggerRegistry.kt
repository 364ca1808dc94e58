/*
 * Each accessor returns a new logger under ErrorTracker's current default tag, so a later setTag
 * reaches the next call.
 */
package app.lock.help.forceshow

import app.log.ErrorTracker

/**
 * Hands out the shared logger.
 */
object LoggerRegistry {

    @JvmStatic
    val logger: ErrorTracker.Logger
        get() = ErrorTracker.instance()

    @JvmStatic
    fun logger(): ErrorTracker.Logger = logger

    @JvmStatic
    fun getService(): ErrorTracker.Logger = logger

    @JvmStatic
    fun getInstance(): ErrorTracker.Logger = logger
}
