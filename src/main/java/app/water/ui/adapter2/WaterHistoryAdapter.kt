/*
 * Binds WaterDay.WaterEntry items to WaterItemBinding rows through the quick adapter's
 * data-binding holder. Each row shows its one-based position and the entry's time, formatted by
 * one SimpleDateFormat shared by all rows.
 */
package app.water.ui.adapter2

import app.health.tracker.daily.databinding.WaterItemBinding
import app.health.tracker.daily.water.model.WaterDay
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xandroidmw.zxctsoptic.R
import java.text.SimpleDateFormat

/**
 * 记录适配器，使用DataBinding
 */
class WaterHistoryAdapter : BaseQuickAdapter<Any, BaseDataBindingHolder<WaterItemBinding>>(
    R.layout.wb_
) {
    private val dateFormat = SimpleDateFormat("")
    
    override fun convert(holder: BaseDataBindingHolder<WaterItemBinding>, item: Any) {
        // 类型转换
        holder as BaseDataBindingHolder<*>
        
        // Items are typed Any, so an item that is not a WaterEntry throws ClassCastException here.
        val entry = item as WaterDay.WaterEntry
        // When the binding is null, both text updates are skipped and the row keeps its inflated
        // contents.
        val binding = holder.dataBinding as WaterItemBinding?
        if (binding != null) {
            // Shows a one-based row number: the first row, at position 0, reads "1".
            binding.waterItemContent.text= ""+(holder.adapterPosition+1)+""
            binding.waterItemTime.text = dateFormat.format(entry.time)
        }
    }
}
