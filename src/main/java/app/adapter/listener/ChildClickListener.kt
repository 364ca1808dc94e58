package app.adapter.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A click on a view inside a list row ([onChildClick] with the row's position). */
interface ChildClickListener : OnItemChildClickListener {
    fun onChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int)

    @Suppress("UNCHECKED_CAST")
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
        onChildClick(adapter as BaseQuickAdapter<Any, BaseViewHolder>, view, position)
}
