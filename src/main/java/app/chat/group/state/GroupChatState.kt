package app.chat.group.state

import androidx.lifecycle.MutableLiveData

/**
 * 群聊共享状态。
 */
object GroupChatState {
    @JvmField
    val unreadCount = MutableLiveData<Int>()

    /** The user's red tickets, as the last award left them. */
    @JvmField
    val redTicket = MutableLiveData<Int>()
}
