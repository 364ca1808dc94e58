package app.chat.group.state

import core.state.MutableState

/**
 * 群聊共享状态。
 */
object GroupChatState {
    @JvmField
    val unreadCount = MutableState<Int>()
}
