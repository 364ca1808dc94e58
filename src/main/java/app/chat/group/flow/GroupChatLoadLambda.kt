package app.chat.group.flow

import com.mc.cpyr.rgp.model.repo.impl.GroupChatImpl
import kotlinx.coroutines.flow.FlowCollector
import app.strings.lookup.codes.decoder.StringDecoder
import app.common.result.Event

/**
 * 按群聊 ID 查询数据，结果非空时发出成功事件，否则发出错误事件。
 *
 * @param groupId 群聊ID
 */
suspend fun FlowCollector<Event<Collection<*>>>.loadGroupChat(impl: GroupChatImpl, groupId: String) {
    val messages = impl.database.chatDao().findByGroupId(groupId)
    if (!messages.isEmpty()) {
        emit(Event.SuccessEvent(messages))
    } else {
        emit(Event.ErrorEvent(StringDecoder.decode(byteArrayOf(), 63)))
    }
}
