package app.data.snapshot

import app.ui.base.binding.StateViewModel
import androidx.lifecycle.MutableLiveData
import oO0O0O0.oo00OOOO.o000OOO
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import androidx.room.InvalidationTracker
import app.cache.model.MessageRecord
import app.config.dao.RecordDao
import app.message.model.MessageViewModel
import app.message.model.toViewModel
import app.rpg.repository.RpgRepository
import com.mc.cpyr.chat.bean.ConversationBean
import com.mc.cpyr.rgp.model.data.MsgReadState
import com.mc.cpyr.rgp.model.repo.impl.update
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeViewModel : StateViewModel() {
    val tag = o000OOO.oOooo0O(byteArrayOf(), 253)
    var redPacks = MutableLiveData<Measurement>()
    /** The popularity of the day (redPacks), kept in the preferences under [measurementKey]. */
    val measurementData get() = redPacks
    val measurementKey get() = tag

    /** The messages of the conversation shown (HomeListObserver puts them in the list). */
    val sessions = MutableLiveData<List<MessageViewModel>>()
    /** The older messages the list's load-more brings (HomeListObserver2 puts them on top). */
    val moreSessions = MutableLiveData<List<MessageViewModel>>()
    /** The unread count of the conversation shown (UnreadCountObserver shows it). */
    val unreadCounts = MutableLiveData<Int>()
    /** The conversation shown: the first session the server lists. */
    var conversationId: String? = null
    val scrollDirectBottom = ObservableBoolean(false)
    val scrollToLastEvent = MutableLiveData<Boolean>()
    private val hasMore = ObservableBoolean(true)

    fun getHasMore(): ObservableBoolean = hasMore

    private val groupChat get() = RpgRepository.getRepository().getGroupChat()

    private val dao: RecordDao get() = RpgRepository.getRepository().database.value.dataDao()

    /** The listener of the last [loadSnapshot] that waits for the fetched messages: removed by the next load and when the view model is cleared. */
    private var storedListener: InvalidationTracker.Observer? = null

    /** Asks the server for the sessions; the first one's messages are fetched into the local database and listed. */
    suspend fun loadConversations() {
        val sessionId = loadSnapshot().firstOrNull()?.sessionId ?: return
        loadSession(sessionId, 0, false)
    }

    /** The server's sessions as conversations; the first one's messages are fetched into the local database and listed. */
    suspend fun loadSnapshot(): List<ConversationBean> {
        val groups = groupChat.requestGroups().first().data ?: return emptyList()
        groups.firstOrNull()?.sessionId?.let { sessionId ->
            conversationId = sessionId
            // The fetch stores the messages on its own thread: the session is listed again once they are stored.
            val tracker = RpgRepository.getRepository().database.value.invalidationTracker
            withContext(Dispatchers.IO) {
                storedListener?.let { tracker.removeObserver(it) }
                tracker.addObserver(object : InvalidationTracker.Observer("MessageRecord") {
                    override fun onInvalidated(tables: MutableSet<String>) {
                        if (dao.findByNameAndLimit(sessionId, 1).isNotEmpty()) {
                            tracker.removeObserver(this)
                            loadSession(sessionId, 0, false)
                        }
                    }
                }.also { storedListener = it })
            }
            groupChat.fetchMessage(sessionId)
        }
        return groups.map { ConversationBean(it.peerId, it.sessionId, it.sessionName, it.sessionIcon) }
    }

    /** Lists the latest messages of a session from the local database ([more]: those older than the message [offset]). */
    fun loadSession(sessionId: String, offset: Int, more: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = groupChat.getMessages(sessionId, offset, if (more) 0 else 1, 20).first()
            if (result.isSuccess()) {
                (if (more) moreSessions else sessions).postValue(result.data!!.map { it.toViewModel() })
            }
            unreadCounts.postValue(groupChat.getUnreadCount(sessionId).first().data ?: 0)
        }
    }

    /** Lists the session's messages older than the row's message id [typeId] (the list's load-more). */
    fun loadMessages(sessionId: String, typeId: Int, more: Boolean) = loadSession(sessionId, typeId, more)

    fun refreshConversation(sessionId: String) = loadSession(sessionId, 0, false)

    /** Keeps the message's state in the local database (opened when [clicked]). */
    fun updateMessage(item: MessageViewModel, clicked: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            dao.findById(item.kind).forEach { record: MessageRecord ->
                record.isRead = if (clicked) MsgReadState.CLICK.state else item.readState.get()
                dao.update(record)
            }
        }
    }

    fun addOrUpdate(item: MessageViewModel, clicked: Boolean) = updateMessage(item, clicked)

    override fun onCleared() {
        super.onCleared()
        val database = RpgRepository.getRepository().database.value
        storedListener?.let { database.queryExecutor.execute { database.invalidationTracker.removeObserver(it) } }
    }
}
