/*
 * Binds SleepRow items into one of three row layouts registered by view type, and convert fills in
 * text for each row according to that type; view types 0, 1 and 2 map to the time, row and tip
 * layouts.
 */
package app.step.adapter

import app.gold.cache.MultiItemAdapter
import app.sleep.model.SleepRow
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xandroidmw.zxctsoptic.R

class StepAdapter: MultiItemAdapter() {
    init {
        addItemType(0, R.layout.item_sleep_time)
        addItemType(1, R.layout.item_sleep_row)
        addItemType(2, R.layout.item_sleep_tip)
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Every item is cast to SleepRow, so any other item type throws here.
        val row = item as SleepRow
        // View type 2 matches no branch, so tip rows get no text set in this method.
        when (holder.itemViewType) {
            0 -> {
                holder.setText(com.qq.e.R.id.time, row.value)
            }
            1 -> {
                holder.setText(R.id.item_label, row.label)
                holder.setText(R.id.item_value, row.value)
            }
        }
    }
}
