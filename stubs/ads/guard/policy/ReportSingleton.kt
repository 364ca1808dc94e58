package ads.guard.policy

import android.content.Context

/**
 * Stands in for the ad-mediation module's report singleton (own ad/analytics SDK, not in the tree): the
 * retry of the reports it failed to send, which TaEvent's work asks for. It holds no reports and sends
 * nothing; it keeps how often a retry was asked for.
 */
object ReportSingleton {
    @JvmStatic
    var retries = 0

    fun retry(context: Context) {
        retries++
    }
}
