/*
 * Renders a list of RecordItem with three registered view types. It picks one layout per item type
 * and fills text views in convert, according to the holder's view type.
 */
package app.water.ui.adapter2

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import app.health.tracker.daily.water.model.RecordItem
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xandroidmw.zxctsoptic.R

/**
 * 记录适配器，支持不同类型的记录项
 */
class WaterMultiTypeAdapter : BaseMultiItemQuickAdapter<RecordItem, BaseViewHolder>(null) {
    
    init {
        // These ids must match the item type each RecordItem reports, or the adapter cannot pick a
        // layout for it.
        addItemType(0, R.layout.bz7) // 时间记录
        addItemType(1, R.layout.zrl)
        addItemType(2, R.layout.dkw)
    }
    
    override fun convert(holder: BaseViewHolder, item: RecordItem) {
        // Only types 0 and 1 set text; type 2 rows keep whatever their layout holds.
        when (holder.itemViewType) {
            0 -> {
                // 时间记录
                holder.setText(com.qq.e.R.id.time, item.subtitle)
            }
            1 -> {
                holder.setText(R.id.ub, item.title)
                holder.setText(R.id.z_s, item.subtitle)
            }
        }
    }
}
