/*
 * Adapter for WaterRecord rows in three view types; the holder's view type picks which fields get
 * set.
 */
package app.water.ui.adapter

import app.gold.cache.MultiItemAdapter
import app.water.model.WaterRecord
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xandroidmw.zxctsoptic.R

class WaterMultiTypeAdapter:MultiItemAdapter(){
    init {
        addItemType(0,R.layout.htw)
        addItemType(1,R.layout.pp)
        addItemType(2,R.layout.rz)
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        val data=item as WaterRecord
        // Type 0 sets only the subtitle and type 1 sets title and subtitle; type 2 sets nothing
        // here.
        when(holder.itemViewType){
            0->{
                holder.setText(com.qq.e.R.id.time,data.subtitle)
            }
            1->{
                holder.setText(R.id.ub,data.title)
                holder.setText(R.id.z_s,data.subtitle)
            }
        }
    }

}
