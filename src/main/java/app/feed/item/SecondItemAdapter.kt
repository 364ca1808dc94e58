/*
 * Does the same binding as ItemAdapter, but uses the fch row layout and attaches a
 * HolderClickListener, so only the first two positions react to taps.
 */
package app.feed.item

import app.feed.main.module.purse.data.model.PurseRecord
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xandroidmw.zxctsoptic.R

class SecondItemAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.fch) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Non-PurseRecord items throw here.
        val target = (item as PurseRecord)
        holder.setImageResource(R.id.hc0, target.icon)
        holder.setText(R.id.p3l, target.title)
        holder.setText(R.id.wkj, target.subtitle)
        holder.itemView.setOnClickListener(HolderClickListener(holder))
    }
}
