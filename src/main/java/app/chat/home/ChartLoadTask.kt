/*
 * Reloads the chat when the list adapter reports a finished load. It takes a type id from the
 * first list item and asks HomeViewModel to load messages for the fragment's conversation.
 */
package app.chat.home

import app.adapter.listener.LoadCompleteListener
import app.base.ext.AppExt
import app.chat.item.ChatMessageItem
import app.chat.item.NoticeItem
import app.chat.viewmodel.HomeViewModel
import app.strings.lookup.codes.decoder.StringDecoder
import app.util.log.LogTracker
import com.mc.cpyr.chat.ui.HomeFragment
import com.xandroidmw.zxctsoptic.R

class ChartLoadTask(
    val holder: ChatListHolder,
    val fragment: HomeFragment
) : LoadCompleteListener {
    override fun onLoadComplete() {
        if (AppExt.canLog(1)) {
            LogTracker.tag(StringDecoder.decode(byteArrayOf(), 155) + ChatListHolder::class.java.simpleName)
                .print(StringDecoder.decode(byteArrayOf(), 5))
        }
        // Throws if holder.items is empty.
        val first = holder.items.get(0)
        // Items using layout vd_ must be NoticeItem and all others ChatMessageItem; any other item
        // type fails with a ClassCastException.
        val typeId = if (first.layoutId() == R.layout.vd_) (first as NoticeItem).typeId else (first as ChatMessageItem).typeId
        (fragment.viewModel as HomeViewModel).loadMessages(HomeFragment.getConversationId(fragment)!!, typeId, true)
    }
}
