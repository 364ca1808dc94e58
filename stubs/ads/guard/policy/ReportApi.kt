package ads.guard.policy

/**
 * Stands in for the ad-mediation module's report API (own ad/analytics SDK, not in the tree): only
 * the flag the scenes start reads and sets, whether its one-time setup has run.
 */
object ReportApi {
    @JvmField
    var isInitialized: Boolean = false
}
