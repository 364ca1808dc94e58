package app.chat.home

import androidx.lifecycle.Observer
import app.cache.model.MessageRecord
import com.mc.cpyr.chat.ui.HomeFragment

/** A message the polling service stored: the conversation's latest page and its unread count are listed again. */
class MessageObserver(val fragment: HomeFragment) : Observer<MessageRecord> {
    override fun onChanged(value: MessageRecord) {
        fragment.viewModel.refreshConversation(fragment.conversationId)
    }
}
