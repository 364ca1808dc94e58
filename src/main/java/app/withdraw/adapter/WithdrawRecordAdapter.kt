/*
 * Shows coin options as rows of layout ygx, each with a selected or unselected icon, a money text
 * and a coin count. Each holder binds its view with data binding once at creation, and convert
 * reads that binding back through BoundRow. Taps on a row go to the listener stored in onSelected.
 */
package app.withdraw.adapter

import app.withdraw.databinding.CoinOptionBinding as ResourceDecoder
import app.crypto.base64.Base64Decryptor
import app.withdraw.coin.model.CoinItem
import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xandroidmw.zxctsoptic.R
import app.strings.lookup.codes.decoder.StringDecoder

class WithdrawRecordAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.ygx) {
    init {
        addChildClickViewIds(R.id.c3b)
    }

    /** What a tap on an option does (the page's CoinSelectionListener). */
    var onSelected: com.chad.library.adapter.base.listener.OnItemClickListener? = null
        set(value) {
            field = value
            // Because the value is forwarded to setOnItemClickListener, assigning null also
            // removes row click handling.
            setOnItemClickListener(value)
        }

    /** Shows the options. */
    fun setItems(items: List<Any>) = setList(items)

    /** An option's holder keeps the binding of its layout (ygx). */
    override fun createBaseViewHolder(view: android.view.View): BaseViewHolder =
        BaseViewHolder(view).also { DataBindingUtil.bind<ResourceDecoder>(view) }

    /** An option's row and the binding its holder keeps. */
    class BoundRow(holder: BaseViewHolder) {
        /**
         * getBinding returns null when no binding is attached to the view, so every use below is
         * null-safe.
         */
        val dataBinding: ResourceDecoder? = DataBindingUtil.getBinding(holder.itemView)
    }

    /**
     * Coins are shown in whole units of 10000 by integer division: "25000" shows 2, "9999" shows
     * 0, and missing or non-numeric coins show 0. A missing money value falls back to a decoded
     * string.
     */
    override fun convert(holder: BaseViewHolder, item: Any) {
        val binding = BoundRow(holder)
        val data = item as CoinItem

        if (data.selected) {
            (binding.dataBinding as ResourceDecoder?)?.icon?.setImageResource(R.drawable.qnj)
        } else {
            (binding.dataBinding as ResourceDecoder?)?.icon?.setImageResource(R.drawable.jl2)
        }
        (binding.dataBinding as ResourceDecoder?)?.moneyText?.setText(
            data.info?.money
                ?: StringDecoder.decode(byteArrayOf(), 75)
        )

        (binding.dataBinding as ResourceDecoder?)?.coinsText?.text =
            (Base64Decryptor.decodeBase64(byteArrayOf(), 130) + ((data.info?.coins?.toIntOrNull() ?: 0) / 10000) + StringDecoder.decode(byteArrayOf(), 187))
    }
}
