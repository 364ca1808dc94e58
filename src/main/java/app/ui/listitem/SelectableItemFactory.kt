/*
 * Shows SelectableItem entries as rows styled in one of three states (disabled, selected or
 * unselected) through text color and container background. Each holder registers a debounced click
 * handler once, which forwards clicks on enabled rows to itemClickListener, while bindItem
 * restyles the row on every bind. Colors come from the file-level getColor, which reads them
 * through the application-level context.
 */
package app.ui.listitem

import app.permission.ui.ViewClickUtils
import app.ui.base.binding.BindingListAdapter
import app.ui.binding.info.TwoTextBaseBinding
import app.wallet.ui.item.SelectableItem
import app.ui.base.AppComponentHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.xandroidmw.zxctsoptic.R

/**
 * 可选择条目的适配器实现
 */
class SelectableItemFactory : BindingListAdapter<SelectableItem>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val binding = inflater.inflate(R.layout.o7m, parent, false)
        return SelectableItemViewHolder(binding)
    }

    inner class SelectableItemViewHolder(binding: View) :
        BindingViewHolder<SelectableItem, TwoTextBaseBinding>(binding) {

        init {
            // Registered once per holder, so the item is looked up from currentList at the
            // click-time position instead of being captured at bind time; with no
            // itemClickListener set, the click is ignored.
            ViewClickUtils.onDebouncedClick(binding) {
                itemClickListener?.also { clickListener ->
                    val data = currentList.items[position] as SelectableItem
                    // 禁用的条目不响应点击
                    if (!data.payload.isDisabled()) {
                        clickListener.onItemClick(
                            it,
                            position,
                            data
                        )
                    }
                }
            }
        }

        override fun bindItem(item: SelectableItem) {
            with(binding as TwoTextBaseBinding) {
                with(titleText) {
                    text = item.payload.amount.toString()
                }
                // The disabled check runs before the selected one, so a disabled item that is also
                // selected still gets the disabled style.
                if (item.payload.isDisabled()) {
                    titleText.setTextColor(getColor(R.color.h7g))
                    subtitleText.setTextColor(getColor(R.color.h7g))
                    container.setBackgroundResource(R.drawable.qp0)
                } else {
                    // Every branch sets both text colors and the background, since a recycled
                    // holder would otherwise keep the previous row's styling.
                    if (item.selected) {
                        titleText.setTextColor(getColor(R.color.rer))
                        subtitleText.setTextColor(getColor(R.color.rer))
                        container.setBackgroundResource(R.drawable.sob)
                    } else {
                        titleText.setTextColor(getColor(R.color.rxl))
                        subtitleText.setTextColor(getColor(R.color.rxl))
                        container.setBackgroundResource(R.drawable.r47)
                    }
                }

            }
        }
    }
}

/**
 * 通过应用级 Context 读取颜色值
 */
private fun getColor(id: Int): Int =
    AppComponentHolder.baseAppComponent.context().resources.getColor(id)
