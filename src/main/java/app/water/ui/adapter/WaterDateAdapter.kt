/*
 * Lists water samples as numbered rows; each row view gets a data binding when its holder is
 * created, which convert later looks up and fills.
 */
package app.water.ui.adapter

import app.ui.binding.walk.TextPairBinding
import app.water.model.WaterData
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xandroidmw.zxctsoptic.R
import app.strings.lookup.codes.decoder.StringDecoder
import java.text.SimpleDateFormat

class WaterDateAdapter:BaseQuickAdapter<Any,BaseViewHolder>(R.layout.q_k){
    val dateFormat=SimpleDateFormat(StringDecoder.decode(byteArrayOf(),74))
    /** Shows the day's drinks. */
    fun setData(list: Collection<Any>?) = setList(list)

    /** Binds each row's layout, whose binding [convert] fills. */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items must be WaterSample, or this cast throws.
        val data=item as WaterData.WaterGroup.WaterSample
        // When the row view has no binding, the row is left unfilled.
        DataBindingUtil.getBinding<TextPairBinding>(holder.itemView)?.let {
            // Row numbers are one-based: position 0 shows 1.
            it.titleText.text=StringDecoder.decode(byteArrayOf(),9)+(holder.adapterPosition+1)+StringDecoder.decode(byteArrayOf(),55)
            // The formatter reads the Long amount as epoch milliseconds.
            it.subtitleText.text=dateFormat.format(data.amount)
        }
    }

}
