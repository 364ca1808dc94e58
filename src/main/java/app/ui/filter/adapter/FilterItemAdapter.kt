/*
 * Binds ActionItem rows into the R.layout.hjc item layout, drawing each item's icon to the left of
 * its title. Rows without a subtitle show only a trailing arrow drawable, while rows with a
 * subtitle show its text and no drawable.
 */
package app.ui.filter.adapter

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.ui.filter.item.ActionItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xandroidmw.zxctsoptic.R

class FilterItemAdapter(list: MutableList<ActionItem>) :
    BaseQuickAdapter<ActionItem, BaseViewHolder>(R.layout.hjc, list) {

    init {
        addChildClickViewIds(R.id.pcq)
    }

    override fun convert(holder: BaseViewHolder, item: ActionItem) {
        val title = holder.getView<AppCompatTextView>(R.id.dmq)
        val subtitle = holder.getView<AppCompatTextView>(R.id.apb)

        title.text = item.title
        val icon = ContextCompat.getDrawable(context, item.iconRes)?.apply {
            // setCompoundDrawables draws nothing unless bounds are set, so each drawable is sized
            // to its minimum dimensions; if getDrawable returns null, that side stays empty.
            setBounds(0, 0, minimumWidth, minimumHeight)
        }
        title.setCompoundDrawables(icon, null, null, null)

        if (item.subtitle.isNullOrEmpty()) {
            val arrow = ContextCompat.getDrawable(context, R.drawable.m5l)?.apply {
                setBounds(0, 0, minimumWidth, minimumHeight)
            }
            // Both branches reset the text and the drawables, because a recycled holder would
            // otherwise keep the previous row's arrow or subtitle.
            subtitle.text = null
            subtitle.setCompoundDrawables(null, null, arrow, null)
        } else {
            subtitle.text = item.subtitle
            subtitle.setCompoundDrawables(null, null, null, null)
        }
    }
}
