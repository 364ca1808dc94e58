package app.core.common.log.provider

import app.log.LogHelper

/** The default log of the hot-news pages (HotNewsActivity, HotInputActivity). */
object Loggers {
    val DEFAULT = LogHelper()
}
