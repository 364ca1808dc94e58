package app.water.ui.adapter

import app.ui.binding.walk.TextPairBinding
import app.water.model.WaterData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xandroidmw.zxctsoptic.R
import app.strings.lookup.codes.decoder.StringDecoder
import java.text.SimpleDateFormat

class WaterDateAdapter:BaseQuickAdapter<Any,BaseViewHolder>(R.layout.q_k){
    val dateFormat=SimpleDateFormat(StringDecoder.decode(byteArrayOf(),74))
    override fun convert(holder: BaseViewHolder, item: Any) {
        val holder=holder as BaseDataBindingHolder<*>
        val data=item as WaterData.WaterGroup.WaterSample
        (holder.dataBinding as TextPairBinding?)?.let {
            it.titleText.text=StringDecoder.decode(byteArrayOf(),9)+(holder.adapterPosition+1)+StringDecoder.decode(byteArrayOf(),55)
            it.subtitleText.text=dateFormat.format(data.amount)
        }
    }

}
