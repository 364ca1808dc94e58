/*
 * Handles child-view clicks in the message adapter. Only a click on the pxv view opens the red
 * packet for the item at that position, with false as the last argument.
 */
package app.chat.home

import android.view.View
import app.adapter.listener.ChildClickListener
import app.chat.item.ChatMessageItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xandroidmw.zxctsoptic.R
import com.mc.cpyr.chat.ui.HomeFragment

class ItemClickListener(val holder: HomeFragment) : ChildClickListener {
    override fun onChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        if (view.id == R.id.pxv) {
            // Assumes the item at this position is a ChatMessageItem; any other type throws.
            val data = adapter.data[position] as ChatMessageItem
            val fragment = holder
            fragment.openRedPacket(data, position, false)
        }
    }
}
