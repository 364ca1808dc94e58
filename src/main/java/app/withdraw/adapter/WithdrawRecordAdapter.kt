package app.withdraw.adapter

import app.resource.ResourceDecoder
import app.crypto.base64.Base64Decryptor
import app.withdraw.coin.model.CoinItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xandroidmw.zxctsoptic.R
import app.strings.lookup.codes.decoder.StringDecoder

class WithdrawRecordAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.ygx) {
    init {
        addChildClickViewIds(R.id.c3b)
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        val binding = holder as BaseDataBindingHolder<*>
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
