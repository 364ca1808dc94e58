/*
 * Adapter base whose view holders wrap a data binding. Each holder binds its item view once at
 * construction, and onBindViewHolder hands the item to bindItem, then applies the binding right
 * away.
 */
package app.ui.base.binding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.base2.BaseListAdapter
import androidx.databinding.DataBindingUtil as Bindings

//数据绑定
abstract class BindingListAdapter<T> : BaseListAdapter<T, RecyclerView.ViewHolder>() {
    abstract class BindingViewHolder<T, DB : ViewDataBinding>(
        itemView: View,
    ) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * The non-null assertion throws if bind yields null for this item view.
         */
        val binding: DB = Bindings.bind(itemView)!!

        abstract fun bindItem(item: T)
    }

    /**
     * Every holder this adapter creates must be a BindingViewHolder, or the cast throws;
     * executePendingBindings applies changes now instead of on the next frame.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        (holder as BindingViewHolder<T, *>).bindItem(item)
        (holder as BindingViewHolder<T, *>).binding.executePendingBindings()
    }


}
