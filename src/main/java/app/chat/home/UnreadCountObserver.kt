package app.chat.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.chat.group.state.GroupChatState
import com.mc.cpyr.chat.ui.HomeFragment

/** Shows the unread count of the conversation on the list page and keeps it as the group chat's shared count. */
class UnreadCountObserver(val fragment: HomeFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        GroupChatState.unreadCount.value = value
        HomeFragment.getHomeBinding(fragment).countView.text = value.toString()
    }
}

/** The count kept, or null before the first one. */
fun MutableLiveData<Int>.count(): Int? = value
