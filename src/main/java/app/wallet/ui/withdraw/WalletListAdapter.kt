package app.wallet.ui.withdraw

import android.view.View
import app.ui.binding2.PageViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xandroidmw.zxctsoptic.R

class WalletListAdapter : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId = R.layout.nsi) {
    init {
        addChildClickViewIds(R.id.m8n)
    }

    override fun createBaseViewHolder(view: View): BaseViewHolder {
        return BaseDataBindingHolder<PageViewHolder>(view)
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        val binding = (holder as BaseDataBindingHolder<*>).dataBinding as PageViewHolder?
        val state = item as ToggleState
        when {
            state.enabled -> {
                binding?.toggleImageView?.setImageResource(R.drawable.jzx)
                binding?.toggleImageView?.isEnabled = true
            }
            else -> {
                binding?.toggleImageView?.setImageResource(R.drawable.xxl)
                binding?.toggleImageView?.isEnabled = false
            }
        }
    }
}
