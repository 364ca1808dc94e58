/*
 * Shows a list of Tag items in a RecyclerView, one row per tag, with the tag's label and an icon
 * chosen by its flagged state. Binding writes the row position back into each tag's index field,
 * so tags carry the position they were last bound at. Row clicks keep only the first click in each
 * 500 ms window. They are routed through ClickConsumer to the holder's onClick, which passes the
 * view, the layout position and the tag at that position to the optional listener. A null list
 * counts as zero rows.
 */
package phrase.flow.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.permission.ui.ClickConsumer
import app.running.core.data.model.Tag
import com.xandroidmw.zxctsoptic.R
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding4.view.clicks

/**
 * 关键词列表适配器
 */
class PhraseAdapter(
    // 关键词列表
    var phrases: MutableList<Tag>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // 关键词点击事件监听器
    var listener: PhraseAdapter.OnItemClickListener? = null

    // 关键词点击事件监听器接口
    fun interface OnItemClickListener {
        // 关键词点击事件
        fun onItemClick(view: View, position: Int, phrase: Tag?)
    }

    // 记录关键词总数量
    override fun getItemCount(): Int =
        phrases?.size ?: 0

    // 记录关键词在列表中的位置
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // 获取关键词Holder
        val phraseHolder = (holder as PhraseViewHolder)
        // 获取当前关键词
        val currentPhrase = phrases?.get(position)
        // 存储关键词的位置
        currentPhrase?.index = position
        // 设置关键词标签
        phraseHolder.text.text = currentPhrase?.label
        // 判断关键词是否被选中
        if (currentPhrase?.flagged == true) {
            // 设置标记图标
            phraseHolder.icon.setImageResource(R.mipmap.bho)
        } else {
            // 设置默认图标
            phraseHolder.icon.setImageResource(R.mipmap.w_l)
        }
    }

    // 解析关键词布局
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val context = parent.context
        val layoutInflater = LayoutInflater.from(context)
        // The row is inflated against the parent so its layout params resolve, but it is not
        // attached, because RecyclerView attaches rows itself.
        val inflateView = layoutInflater.inflate(
            R.layout.pka, parent, false
        )
        // Every row uses PhraseViewHolder whatever the viewType, and the cast in onBindViewHolder
        // relies on that. Each new holder subscribes to its row's clicks once in init, so
        // subscriptions are made per created holder, not per bind.
        return PhraseViewHolder(inflateView)
    }

    // 关键词Holder
    inner class PhraseViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {

        // 获取关键词选中状态图标
        val icon: AppCompatImageView = itemView.findViewById(R.id.q0t)!!

        // 获取关键词标签文本
        val text: AppCompatTextView = itemView.findViewById(R.id.szj)!!

        // 初始化点击事件
        init {
            // 点击事件监听
            itemView.clicks()
                // 按500毫秒限制点击
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                // 订阅点击事件
                .subscribe(
                    // 点击事件回调
                    ClickConsumer(itemView, this),
                    // 异常回调
                    io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING,
                    // 完成回调
                    io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
                )
        }

        // 处理关键词标签点击事件
        override fun onClick(view: View) {
            // 获取关键词点击事件监听器
            val listener = this@PhraseAdapter.listener
            // 处理点击事件
            listener?.apply {
                // 获取当前关键词的位置
                val layoutPosition = layoutPosition
                // 处理点击事件
                onItemClick(view, layoutPosition, phrases?.get(layoutPosition))
            }

        }
    }
}
