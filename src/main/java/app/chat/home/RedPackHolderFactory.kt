/*
 * A SimpleRecyclerAdapter for MessageViewModel rows with the given id, binding every row through a
 * ChatItemViewHolder.
 */
package app.chat.home

import android.view.View
import app.message.model.MessageViewModel
import app.recycler.adapter.SimpleRecyclerAdapter
import app.recycler.holder.BaseViewHolder2

class RedPackHolderFactory(id: Int) : SimpleRecyclerAdapter<MessageViewModel>(id) {
    override fun createViewHolder(itemView: View): BaseViewHolder2<MessageViewModel> {
        return ChatItemViewHolder(itemView)
    }
}
