/*
 * Shows ToggleState items as rows whose toggle image reflects each item's enabled flag. Each row
 * gets a data binding when its view is created, and convert reads that binding back. Taps on the
 * toggle reach the listener given to setItemClickListener.
 */
package app.wallet.ui.withdraw

import android.view.View
import app.ui.binding2.PageViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xandroidmw.zxctsoptic.R

class WalletListAdapter : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId = R.layout.nsi) {
    init {
        // Registering this child id is what lets item-child click listeners receive taps on it.
        addChildClickViewIds(R.id.m8n)
    }

    /** What a tap on a video's toggle does. */
    fun setItemClickListener(listener: com.chad.library.adapter.base.listener.OnItemChildClickListener) =
        setOnItemChildClickListener(listener)

    /** Shows the videos of the day. */
    fun setItems(items: List<Any>) = setList(items)

    override fun createBaseViewHolder(view: View): BaseViewHolder {
        // The binding is made once per view here, so convert can fetch it with getBinding.
        return BaseViewHolder(view).also { DataBindingUtil.bind<PageViewHolder>(view) }
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        val binding = DataBindingUtil.getBinding<PageViewHolder>(holder.itemView)
        // Every item must be a ToggleState, or this cast throws.
        val state = item as ToggleState
        // A true flag shows one image and enables the toggle, and a false flag shows the other
        // image and disables it.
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
