/*
 * Item delegate whose view holders wrap a data binding for their item view. bind passes the item
 * to the holder and then flushes pending bindings, so the views reflect the item before layout.
 */
package app.ui.binding3

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.delegate.ItemDelegate
import androidx.databinding.DataBindingUtil as Bindings

@Suppress("UNCHECKED_CAST")
abstract class BindingAdapter<T> : ItemDelegate<T, RecyclerView.ViewHolder>() {

    abstract class BindingViewHolder : RecyclerView.ViewHolder {

        val binding: ViewDataBinding

        constructor(view: View) : super(view) {
            // DataBindingUtil.bind returns null for a view that is not a data binding layout, so
            // such a view makes this throw.
            binding = Bindings.bind<ViewDataBinding>(view)!!
        }

        /**
         * Unchecked cast: a wrong DB type fails only where the caller uses the result.
         */
        fun <DB> getBinding(): DB = binding as DB

        abstract fun bind(item: Any)
    }

    override fun bind(viewHolder: RecyclerView.ViewHolder, item: T) {
        // Every holder passed here must be a BindingViewHolder, or the cast throws.
        val holder = viewHolder as BindingViewHolder
        holder.bind(item as Any)
        holder.binding.executePendingBindings()
    }
}
