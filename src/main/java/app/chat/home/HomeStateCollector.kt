/*
 * Watches the group-chat state flow from RpgRepository. A success event launches a SnapshotLoader
 * in the view model's scope, with a HomeSessionConsumer taking the conversation list; a failure
 * event shows the state layout's error view. collect suspends until the flow stops emitting.
 */
package app.chat.home

import app.base.state.RpgEvent
import app.crypto.base64.Base64Decryptor
import app.data.snapshot.SnapshotLoader
import app.rpg.repository.RpgRepository
import com.mc.cpyr.chat.bean.ConversationBean
import com.mc.cpyr.chat.ui.HomeFragment
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class HomeStateCollector(val fragment: HomeFragment) {

    suspend fun collect() {
        val stateFlow = RpgRepository.getGroupChat().fetchState()
        
        stateFlow.collect(object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // Every value must be an RpgEvent; any other value fails this cast and ends
                // collection with an exception.
                val event = value as RpgEvent
                if (event.isSuccess()) { 
                    val vm = fragment.viewModel
                    val session = HomeSessionConsumer<List<ConversationBean>>(fragment)
                    vm.viewModelScope.launch(block = SnapshotLoader(vm, session, null))
                } else if (event.isFailure()) {
                    fragment.binding.stateLayout.showError(
                        Base64Decryptor.decrypt(byteArrayOf(), 134))
                }
            }
        })
    }
}
