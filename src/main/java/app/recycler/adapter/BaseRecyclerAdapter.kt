/*
 * Binds items of type T through holders inflated from one layout: onCreateViewHolder inflates
 * layoutId, lets the subclass build the holder, and attaches an ItemClickHandler if a listener is
 * set, while onBindViewHolder casts back to VH and calls bind.
 */
package app.recycler.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.types.ItemBinder
import app.recycler.click.ItemClickListener
import app.recycler.holder.BaseViewHolder2
import app.strings.lookup.codes.decoder.StringDecoder

abstract class BaseRecyclerAdapter<  T: Any, VH : BaseViewHolder2<T>>(
    val layoutId: Int
) : ItemBinder<T, RecyclerView.ViewHolder>() {

    var itemClickListener: ItemClickListener? = null
    /**
     * Insertion-ordered and free of duplicates, so each position is held at most once.
     */
    val selectedPositions = LinkedHashSet<Int>()

    abstract fun createViewHolder(view: View): VH

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        (holder as VH).bind(item)
    }

    override fun onCreateViewHolder(
        parent: LayoutInflater,  viewType: ViewGroup,
    ): RecyclerView.ViewHolder {
        Log.i(StringDecoder.decode(byteArrayOf(), 131), StringDecoder.decode(byteArrayOf(), 216))
        // Not attached to the root, because the RecyclerView adds the item view itself.
        val view = parent.inflate(layoutId,viewType,false)
        val holder = createViewHolder(view)

        // Read only when a holder is created, so holders made before a listener is assigned never
        // get a click handler.
        itemClickListener?.let { listener ->
            holder.itemView.setOnClickListener(ItemClickHandler(listener,  this,holder))
        }

        return holder
    }
}
