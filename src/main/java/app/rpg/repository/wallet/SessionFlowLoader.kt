/*
 * Fetches the wallet through the repository's source with a newly built SessionRequest, emits
 * success or error to the given collector, and on success also writes the data count into
 * WalletStore.
 */
package app.rpg.repository.wallet

import kotlinx.coroutines.flow.FlowCollector
import app.common.result.SessionResult
import app.rpg.model.session.SessionRequest
import app.rpg.store.WalletStore

class SessionFlowLoader(private val repository: Repository) {

    suspend fun load(pendingCollector: FlowCollector<Any>) {
        val source = repository.source
        val request = SessionRequest().build()
        val response = source.fetchWallet(
            request
        )

        // An ok response that carries no data still takes the error branch and emits its message.
        if (response.isOk() && response.hasData()) {
            // Publish the count from the response before emitting the data itself
            WalletStore.observable.value = response.data!!.count()
            pendingCollector.emit(SessionResult.Success(response.data!!))
        } else {
            pendingCollector.emit(SessionResult.Error(response.message))
        }
    }
}
