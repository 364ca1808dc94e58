/*
 * Moves the selection flag to the tapped item in the fragment's list, redraws the list and reports
 * the chosen item's money.
 */
package app.withdraw.coin.ui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.mc.cpyr.running.withdraw.view.fragment.WithDrawCoinFragment
import app.crypto.base64.Base64Decryptor

class CoinSelectionListener(private val fragment: WithDrawCoinFragment) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Clears only the first selected item, so one flag remains set after the tap if the list
        // started with at most one.
        fragment.items.find { it.selected }?.selected = false
        fragment.items[position].selected = true
        // A full refresh redraws both the old and the new selection.
        adapter.notifyDataSetChanged()
        // No event is reported when the item has no config or no money.
        fragment.items[position].info?.money?.let {
            fragment.reportEvent(Base64Decryptor.decodeBase64(
                byteArrayOf(), 0xa7
            ), it)
        }
    }
}
