package lib.core.app.base.util.log

import app.log.ErrorTracker

/** Logs this error with [message] in the app's error log. */
fun Throwable.trackError(message: String) {
    ErrorTracker.report(this, message)
}
