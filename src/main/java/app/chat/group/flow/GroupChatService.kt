package app.chat.group.flow

import app.cache.model.ChatSession
import app.cache.model.MessageRecord
import kotlinx.coroutines.flow.Flow
import app.common.result.Event

/** 群聊服务接口 */
interface GroupChatService {

    fun checkMembership(groupId: String): Flow<Event<Boolean>>

    fun getChatFlow(): MessageRecord

    suspend fun getMessages(
        groupId: String,
        offset: Int,
        limit: Int,
        filter: Int
    ): Flow<Event<List<MessageRecord>>>

    fun deleteGroup(groupId: String)

    fun setMuted(richGroupEnabled: Boolean)

    suspend fun getGroups(): Flow<Event<List<ChatSession>>>

    suspend fun countMessages(offset: Int, pageSize: Int): Flow<Event<Int>>

    suspend fun getUnreadCount(groupId: String): Flow<Event<Int>>
}
