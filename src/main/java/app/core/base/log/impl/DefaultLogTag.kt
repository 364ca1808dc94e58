package app.core.base.log.impl

import app.log.LogHelper

/** Logs under the default tag of [LogHelper]. */
object DefaultLogTag : LogHelper()
