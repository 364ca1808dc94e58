/*
 * Handles each observed session message by building a chat item for it, appending it to the
 * fragment's adapter and deciding whether the list should follow it to the bottom. The fragment's
 * lifecycle state decides whether receive() is launched in its lifecycle scope and whether the
 * view model also gets the item. The layout manager's last visible position, read before the
 * append, decides the view model's sending flag and a delayed scroll. Packet messages also show a
 * tip once the list is laid out and hide it five seconds later.
 */
package ooOoO0oo.o0oOOoo.oooO0ooo.oooO0ooo.chat

import androidx.core.view.doOnLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.util.common.CommonUtils
import app.feature.messaging.data.model.message.SessionMessage
import app.feature.messaging.home.databinding.HomeBinding
import app.feature.messaging.home.item.ChatItemFactory
import app.logging.core.api.tag.factory.LogFactory
import support.text.TextDecoder
import com.common.text.codec.bytes.ByteDecoder
import com.mc.cpyr.chat.ui.HomeFragment
import com.mc.cpyr.rgp.model.data.MsgType
import kotlinx.coroutines.launch
import oOOo0O0.ooOoO0OO.oo00OOO_2

class MessageInserter<T>(@JvmField val homeFragment: HomeFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // Unchecked cast: a value that is not a SessionMessage throws ClassCastException here.
        val msg = t as SessionMessage
        if (CommonUtils.isEnabled(1)) {
            LogFactory.create(ByteDecoder.decode(byteArrayOf(), 1) + HomeFragment::class.java.simpleName)
                .write(
                    TextDecoder.appendDecoded(
                        byteArrayOf(), 212,
                        StringBuilder().append(ByteDecoder.decode(byteArrayOf(), 113))
                            .append(homeFragment.lifecycle.currentState)
                    )
                )
        }
        // True only for exactly STARTED, so RESUMED or CREATED give false; the launched receive()
        // runs later and this method does not wait for it.
        val isFromSelf = if (homeFragment.lifecycle.currentState == Lifecycle.State.STARTED) {
            homeFragment.lifecycleScope.launch {
                homeFragment.receive()
            }
            true
        } else {
            false
        }

        val viewModel = homeFragment.viewModel()
        val binding = homeFragment.binding() as HomeBinding
        val recyclerView = binding.recyclerView
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
        // the view model only gets the item while the fragment is not started
        val alreadyInList = isFromSelf
        // Index of the last item before the new one is added, so an empty adapter gives -1.
        // Example: with 10 items and position 9 visible and no loading, safeToScroll is true.
        val totalItemCount: Int = homeFragment.adapter().items.size - 1
        val safeToScroll =
            if (lastVisibleItemPosition == totalItemCount && !homeFragment.isLoading) {
                true
            } else {
                false
            }

        // Default-type messages use their own factory method; every other type goes through the
        // general one.
        val chatItem = if (MsgType.DEFAULT.type == msg.type) {
            ChatItemFactory.createDefault(msg)
        } else ChatItemFactory.create(msg)

        if (!alreadyInList) {
            viewModel.insert(chatItem, false)
        }
        if (safeToScroll) {
            // The flag is false while the list is following the bottom and true when the user is
            // scrolled away or loading is in progress.
            viewModel.sending.set(false)
        } else {
            viewModel.sending.set(true)
        }
        homeFragment.adapter().items.add(chatItem)
        homeFragment.adapter().notifyItemInserted(homeFragment.adapter().items.size - 1)
        // When the list has just gone from empty to one item, a full refresh follows the single
        // insert notification.
        if (homeFragment.adapter().items.size == 1) {
            homeFragment.adapter().notifyDataSetChanged()
        }
        if (safeToScroll) {
            // stackFromEnd is only turned on when the content overflows in some direction and the
            // newest item is not completely visible.
            if (binding.recyclerView.canScrollVertically(1)
                || binding.recyclerView.canScrollVertically(-1)
            ) {
                val myRecyclerView =
                    binding.recyclerView.getLayoutManager() as LinearLayoutManager
                val lastCompletelyVisible: Int =
                    myRecyclerView.findLastCompletelyVisibleItemPosition()
                val totalItemCount2: Int = homeFragment.adapter().items.size - 1
                val isStackFromEnd =
                    myRecyclerView.stackFromEnd
                if (lastCompletelyVisible < totalItemCount2 && !isStackFromEnd) {
                    myRecyclerView.stackFromEnd = true
                    binding.recyclerView.layoutManager = myRecyclerView
                }
            }
            // The scroll is posted 200 ms later so it runs after the insert has been laid out.
            recyclerView.postDelayed(ScrollToEnd(homeFragment, recyclerView), 200)
        }
        if (CommonUtils.isEnabled(1)) {
            LogFactory.create(oo00OOO_2.o00oOo(byteArrayOf(), 38) + HomeFragment::class.java.simpleName)
                .write(ByteDecoder.decode(byteArrayOf(), 105) + msg.type)
        }
        if (msg.type == MsgType.NEW_PACKET.type) {
            // set once the list has been laid out, handed back after five seconds
            var packetTip: Any? = null
            // packetTip is shared by both lambdas; if the tip has not been shown within 5000 ms,
            // hidePacketTip receives null.
            binding.recyclerView.doOnLayout {
                CommonUtils.of(homeFragment).post {
                    packetTip = homeFragment.showPacketTip()
                }
            }
            binding.recyclerView.postDelayed({
                homeFragment.hidePacketTip(packetTip)
            }, 5000)
        }
    }
}
