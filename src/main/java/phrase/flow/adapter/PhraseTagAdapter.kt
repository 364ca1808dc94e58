/*
 * Binds a list of Item entries to RecyclerView rows, each holding an icon and a text view, with
 * what shows chosen by the item's state. A null entry shows only the icon. An item with an empty
 * label hides both views. An enabled item shows the selected icon, plus its note when the note is
 * not empty. A disabled item shows its label with the unselected icon. Every branch sets both
 * visibilities, so a recycled row keeps none from an earlier item. Binding stores the row position
 * in the item's count field, and a null list gives zero rows.
 */
package phrase.flow.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.running.core.data.model.Item
import com.xandroidmw.zxctsoptic.R

/**
 * 常用语标签适配器
 */
class PhraseTagAdapter(
    // 数据集合
    var phrases: MutableList<Item>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // 获取数据总数量
    override fun getItemCount(): Int =
        phrases?.size ?: 0

    // 记录数据位置
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // 获取标签Holder
        val holderView = holder as TagViewHolder
        // 获取当前位置的数据
        val currentPhrase = phrases?.get(position)
        // 判断数据是否为空
        if (currentPhrase == null) {
            // 显示图标
            holderView.icon.visibility = View.VISIBLE
            // 隐藏标签文本
            holderView.textView.visibility = View.GONE
        } else {
            // 设置数据索引
            currentPhrase.count = position
            // 判断数据标签是否为空
            if (TextUtils.isEmpty(currentPhrase.label)) {
                // 隐藏图标
                holderView.icon.visibility = View.GONE
                // 隐藏标签文本
                holderView.textView.visibility = View.GONE
            } else {
                // 显示图标
                holderView.icon.visibility = View.VISIBLE
                // 判断数据是否选中
                if (currentPhrase.enabled) {
                    // 设置选中状态图标
                    holderView.icon.setImageResource(R.mipmap.gbf)
                    // 判断标签备注是否为空
                    if (!TextUtils.isEmpty(currentPhrase.note)) {
                        // 显示标签文本
                        holderView.textView.visibility = View.VISIBLE
                        // 设置标签文本
                        holderView.textView.text = currentPhrase.note
                    } else {
                        // 隐藏标签文本
                        holderView.textView.visibility = View.GONE
                    }
                } else {
                    // 显示标签文本
                    holderView.textView.visibility = View.VISIBLE
                    // 设置标签文本
                    holderView.textView.text = currentPhrase.label
                    // 设置未选中状态图标
                    holderView.icon.setImageResource(R.mipmap.ss4)
                }
            }
        }
    }

    // 解析标签布局
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The row is inflated against the parent for its layout params, but is left unattached for
        // RecyclerView to add.
        val inflateView = layoutInflater.inflate(
            R.layout.ywl, parent, false
        )
        // All rows use TagViewHolder whatever the viewType, which the cast in onBindViewHolder
        // depends on. This holder has no click handling.
        return TagViewHolder(inflateView)
    }

    // 标签ViewHolder
    class TagViewHolder(inflateView: View) : RecyclerView.ViewHolder(inflateView) {
        // 获取图标
        val icon: AppCompatImageView = inflateView.findViewById(R.id.tpj)!!
        // 获取标签文本
        val textView: AppCompatTextView = inflateView.findViewById(R.id.cn6)!!
    }
}
