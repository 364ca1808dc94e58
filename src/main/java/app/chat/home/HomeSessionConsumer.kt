/*
 * Receives a conversation list and sets up the home screen from its first entry. An empty list, or
 * a first entry without a session id, gives the state layout a status named by a decoded string.
 * Otherwise the session id becomes the fragment's conversation id, and observers for sessions,
 * unread counts and IM status are attached. The IM worker is then tied to the fragment's lifecycle
 * and the session is loaded.
 */
package app.chat.home

import app.auth.result.Consumer
import app.chat.group.state.GroupChatState
import app.chat.holder.HomeBinding
import app.crypto.base64.decodeBase64
import app.crypto.string.decode
import com.mc.cpyr.chat.bean.ConversationBean
import com.mc.cpyr.chat.ui.HomeFragment
import com.mc.cpyr.chat.work.IMWork
import com.vellafen.baselib.view.state.StateStatus

class HomeSessionConsumer<T>(
    val fragment: HomeFragment,
) : Consumer<T> {
    override fun accept(value: T) {
        // Only the first element is read, and it is cast to ConversationBean, so any other element
        // type fails with a ClassCastException.
        val list = value as List<*>
        if (list.isNotEmpty()) {
            val sessionId =
                (list[0] as ConversationBean).sessionId
            if (sessionId == null
            ) {
                HomeFragment.getHomeBinding(fragment).stateLayout.setStatus(
                    byteArrayOf()
                        .decode(62),
                )
            } else {
                // Must be set before loadSession below, which reads it back.
                fragment.conversationId =
                    sessionId
                val stateLayout = HomeFragment.getHomeBinding(fragment).stateLayout
                if (stateLayout.state != StateStatus.DEFAULT) {
                    stateLayout
                        .showState(stateLayout.contentView, null)
                }
                // These observers are bound to the fragment as lifecycle owner, so LiveData
                // removes them when it is destroyed; each accepted value adds another set.
                fragment.viewModel.sessions
                    .observe(
                        fragment,
                        HomeListObserver(
                            fragment),
                    )
                fragment.viewModel.unreadCounts.observe(
                    fragment,
                    UnreadCountObserver(fragment),
                )

                IMWork.statusLiveData.observe(
                    fragment,
                    MessageObserver(fragment))
                // Ties the IM worker to the fragment's lifecycle
                fragment.lifecycle
                    .addObserver(fragment.imWork)
                // Loads the messages of the current conversation
                fragment.viewModel.loadSession(
                    fragment.conversationId,
                    0,
                    false,
                )
                // Shows the unread count, zero when unknown
                (fragment.binding as HomeBinding).countView.text =
                    (GroupChatState.unreadCount.count()
                        ?: 0).toString()
            }
        } else {
            // An empty list gets a different status string than a missing session id.
            HomeFragment.getHomeBinding(fragment).stateLayout
                .setStatus(byteArrayOf()
                    .decodeBase64(196),
                )
        }
    }
}
