/*
 * Binds IndexFlag items to one of two step-row layouts picked by index; both show a marker when
 * flag is true and a 1-based row number.
 */
package app.ui.adapter.step

import android.view.View
import android.widget.TextView
import app.gold.cache.BaseMultiTypeAdapter
import app.model.flags.IndexFlag
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xandroidmw.zxctsoptic.R

class StepAdapter : BaseMultiTypeAdapter() {
    init {
        // 按条目类型注册布局
        registerItemLayout(1, R.layout.frn)
        registerItemLayout(2, R.layout.lxe)
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        item as IndexFlag
        // Any other index binds nothing, so a recycled row keeps its old content.
        when (item.index) {
            1 -> {
                val marker = holder.getView<View>(R.id.s49)
                val background = holder.getView<View>(R.id.y3j)
                val indexText = holder.getView<TextView>(R.id.ye4)
                // Only the third row, at position 2, gets the alternate background.
                background.setBackgroundResource(
                    if (holder.layoutPosition != 2) R.drawable.hrz else R.drawable.pa2
                )
                marker.visibility = if (item.flag) View.VISIBLE else View.GONE
                // Position 0 shows 1; the number follows row order, not the item's index.
                indexText.text = "${(holder.layoutPosition + 1)}"
            }
            2 -> {
                val marker = holder.getView<View>(R.id.s49)
                val indexText = holder.getView<TextView>(R.id.vr2)
                marker.visibility = if (item.flag) View.VISIBLE else View.GONE
                indexText.text = "${(holder.layoutPosition + 1)}"
            }
        }
    }
}
