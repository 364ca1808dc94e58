/*
 * Binds withdrawal records to rows of layout b6. The date, amount and description go into three
 * text views, and the description also sets its own colour when it equals one of three decoded
 * strings.
 */
package app.withdraw.adapter

import android.graphics.Color
import android.widget.TextView
import app.ads.model.WithdrawResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xandroidmw.zxctsoptic.R
import app.strings.lookup.codes.decoder.StringDecoder

class TransactionAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.b6) {
    /** Shows the withdrawals. */
    fun setItems(items: List<Any>?) = setList(items)

    override fun convert(holder: BaseViewHolder, item: Any) = item.run {
        // Every item must be a WithdrawRecord; any other type makes this cast throw
        // ClassCastException.
        val pos = item as WithdrawResponse.WithdrawRecord
        holder.setText(R.id.bf6, pos.date)
        holder.setText(R.id.z9x, pos.amount)
        val tv = holder.getView<TextView>(R.id.lti)
        tv.text = pos.description
        // Text colour depends on the record's description
        when (pos.description) {
            // Each branch parses a decoded colour string with Color.parseColor. A description
            // matching none of them leaves the colour unchanged here.
            StringDecoder.decode(byteArrayOf(), 219) -> tv.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 37)))
            StringDecoder.decode(byteArrayOf(), 130) -> tv.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 111)))
            StringDecoder.decode(byteArrayOf(), 135) -> tv.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 149)))
            else -> {
            }
        }
    }
}
