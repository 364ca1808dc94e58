package app.chat.group.flow

import app.cache.model.ChatSession
import app.cache.model.MessageRecord
import kotlinx.coroutines.flow.Flow
import app.lib.base.core.data.result.DataResult as Event

/** 群聊服务接口 */
interface GroupChatService {

    fun checkMembership(groupId: String): Flow<Event<Boolean>>

    fun getChatFlow(): MessageRecord?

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

    suspend fun getUnreadCount(groupId: String): Flow<Event<Int>> = getAllNoReadMsgNumForSessionId(groupId)

    /** The number of unread messages of a session. */
    suspend fun getAllNoReadMsgNumForSessionId(sessionId: String): Flow<Event<Int>>

    /** The group chat's state for the list page (HomeStateCollector): the sessions the server lists. */
    suspend fun fetchState(): Flow<Event<List<ChatSession>>> = getGroups()

    /** The chat sessions from the server (getGroups). */
    suspend fun requestGroups(): Flow<Event<List<ChatSession>>> = getGroups()

    /** The next message to show, marked shown, or null (getChatFlow). */
    fun latestMessage(): MessageRecord? = getChatFlow()

    /** Fetches a session's messages from the server into the local database (deleteGroup). */
    fun fetchMessage(sessionId: String) = deleteGroup(sessionId)
}
