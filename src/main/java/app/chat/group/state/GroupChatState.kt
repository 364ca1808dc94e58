package app.chat.group.state

import androidx.lifecycle.MutableLiveData

/**
 * 群聊共享状态。
 */
object GroupChatState {
    @JvmField
    val unreadCount = MutableLiveData<Int>()
}
