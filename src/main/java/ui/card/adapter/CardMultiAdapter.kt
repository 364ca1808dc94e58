/*
 * Binds Category items to one of three row layouts, chosen by item type 0, 1 or 2. Type 0 shows
 * the label, type 1 shows the name and label, and type 2 gets no data.
 */
package ui.card.adapter

import app.movement.model.Category
import app.gold.cache.MultiItemAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xandroidmw.zxctsoptic.R

class CardMultiAdapter : MultiItemAdapter() {

    init {
        addItemType(0, R.layout.pok)
        addItemType(1, R.layout.uzn)
        addItemType(2, R.layout.udd)
    }

    override fun convert(holder: BaseViewHolder, data: Any) {
        // Every item must be a Category, whatever its type.
        val d = data as Category
        when (holder.itemViewType) {
            0 -> {
                holder.setText(com.qq.e.R.id.time, d.label)
            }

            1 -> {
                holder.setText(R.id.ub, d.name)
                holder.setText(R.id.z_s, d.label)
            }
        }
    }
}
