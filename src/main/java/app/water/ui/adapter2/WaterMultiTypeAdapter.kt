package app.water.ui.adapter2

import Oooo.O0o0ooo.o0oo0000.o0oo0000.o0oo0000.Ooooo00
import app.health.tracker.daily.water.model.RecordItem
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xandroidmw.zxctsoptic.R

/**
 * 记录适配器，支持不同类型的记录项
 */
class WaterMultiTypeAdapter : Ooooo00<RecordItem, BaseViewHolder>(null) {
    
    init {
        oO0OoO00(0, R.layout.bz7) // 时间记录
        oO0OoO00(1, R.layout.zrl)
        oO0OoO00(2, R.layout.dkw)
    }
    
    override fun convert(holder: BaseViewHolder, item: RecordItem) {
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
