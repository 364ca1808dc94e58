/*
 * Binds a message view model into a recycler row by casting the holder's binding to ScreenBinding,
 * setting the message and then refreshing it.
 */
package app.chat.home

import android.view.View
import app.chat.holder.ScreenBinding
import app.message.model.MessageViewModel
import app.recycler.holder.BindingViewHolder

class ChatItemViewHolder(
    view: View,
) : BindingViewHolder<MessageViewModel>(
    view,
) {
    override fun bindItem(item: MessageViewModel) {
        (binding as ScreenBinding).bindMessage(item)
        (binding as ScreenBinding).refresh()
    }
}
