package app.stat

import app.debug.EventDispatcher

/** Counts the ads shown on the pages that load a native ad, and reports each show. */
class AdShowTracker private constructor() {
    var shows = 0
        private set

    fun recordShow() {
        shows++
        EventDispatcher.report("ad_show_" + shows)
    }

    companion object {
        @JvmStatic
        val instance: AdShowTracker by lazy { AdShowTracker() }
    }
}
