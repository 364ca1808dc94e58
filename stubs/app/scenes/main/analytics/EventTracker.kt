package app.scenes.main.analytics

/**
 * Stands in for the scenes module's analytics tracker (an outside analytics SDK, not in the tree): the popup
 * scene's pages report their events here. It sends nothing.
 */
object EventTracker {
    @JvmStatic
    fun trackEvent(name: String, params: Map<String, String>) {
    }
}
