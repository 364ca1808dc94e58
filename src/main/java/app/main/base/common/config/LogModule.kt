package app.main.base.common.config

import app.auth.fragment.ScreenTagProvider
import app.log.LogHelper

/** The news web page's log (WebPageActivity logs through its TAG): the news log. */
object LogModule {
    @JvmField
    val TAG: LogHelper = ScreenTagProvider
}
