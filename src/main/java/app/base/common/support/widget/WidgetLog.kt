package app.base.common.support.widget

import app.auth.fragment.ScreenTagProvider

/** The hot-news widget's log (HotWidgetProvider, HotListService): a message and its detail, through the news log. */
object WidgetLog {
    @JvmField
    val logger = Logger()

    class Logger {
        fun log(message: String, detail: String) = ScreenTagProvider.info(message, detail)
    }
}
