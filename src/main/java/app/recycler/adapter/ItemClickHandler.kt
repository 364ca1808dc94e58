/*
 * Forwards a click on an item view to the listener, passing the adapter's ownerAdapter and the
 * holder's current position.
 */
package app.recycler.adapter

import android.view.View
import app.recycler.click.ItemClickListener
import app.recycler.holder.BaseViewHolder2

class ItemClickHandler(
    val listener: ItemClickListener,
    val adapter: BaseRecyclerAdapter<*, *>,
    val holder: BaseViewHolder2<*>
) : View.OnClickListener {

    override fun onClick(v: View) {
        val ownerAdapter = adapter.ownerAdapter
        // The position is read at click time, so it follows any move since binding.
        listener.onItemClick(ownerAdapter, v, holder.adapterPosition)

    }
}
