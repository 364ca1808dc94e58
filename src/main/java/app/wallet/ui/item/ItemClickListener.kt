/*
 * Handles a tap on a wallet row. It stores the tapped item as the wallet's selection and makes it
 * the only selected row. It redraws the list, then sends a tracking event carrying the item's
 * amount when that amount is present.
 */
package app.wallet.ui.item

import android.view.View
import app.crypto.base64.Base64Decryptor
import app.debug.EventDispatcher
import app.ui.base2.OnItemClickListener
import androidx.collection.ArrayMap
import oO0O0O0.oo00OOOO.o000OOO

class ItemClickListener(
    private val fragment: ItemHost
) : OnItemClickListener {

    override fun onItemClick(view: View, position: Int, item: Any?) {
        val clickedItem = item as SelectableItem
        fragment.wallet.selectedItem = clickedItem

        // Walks every adapter item so that exactly the tapped position ends up selected and all
        // others are cleared.
        var index = 0
        for (o in fragment.wallet.adapter.items) {
            (o as SelectableItem).selected = position == index
            index++
        }
        // Rebinds all rows, since any row may have changed its selected flag.
        fragment.wallet.adapter.notifyDataSetChanged()

        // Reads the item back from the adapter with a safe cast, so a non-matching entry skips
        // tracking instead of throwing.
        val selected = fragment.wallet.adapter.items[position] as? SelectableItem
        if (selected != null) {
            val amount = selected.payload?.amount
            if (amount != null) {
                val params = ArrayMap<String, String>()
                params[Base64Decryptor.decodeBase64(byteArrayOf(), 175)] = amount
                EventDispatcher.track(o000OOO.oOooo0O(byteArrayOf(), 211), params)
                // The map is emptied once track returns.
                params.clear()
            }
        }
    }
}
