package ads.guard.policy

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Stands in for the ad-mediation module's scenes setup (own ad SDK, not in the tree), the block that
 * ScenesAppCallback launches once 10 s after the app's first foreground. It keeps how often it ran.
 */
class ScenesInitCoroutine(continuation: Continuation<*>?) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runs++
    }

    companion object {
        @JvmStatic
        var runs = 0
    }
}
