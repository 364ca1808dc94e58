package app.chat.home

import app.chat.feature.wallet.data.manager.BalanceManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * After a red-packet detail closes with its result (the award and the new red-ticket total), the list page's
 * balance goes from the tickets held before ([before]) to the new [total].
 */
@Suppress("UNUSED_PARAMETER")
fun HomeAnimationCoroutine(
    handler: InsertRangeHandler,
    before: Int,
    total: Int,
    continuation: Continuation<Unit>?
): suspend CoroutineScope.() -> Unit = {
    if (total > 0) {
        BalanceManager.balance.value = total
    }
}
