package app.ui.binding3

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.delegate.ItemDelegate
import androidx.databinding.DataBindingUtil as Bindings

@Suppress("UNCHECKED_CAST")
abstract class BindingAdapter<T> : ItemDelegate<T, RecyclerView.ViewHolder>() {

    abstract class BindingViewHolder<T, DB : ViewDataBinding> : RecyclerView.ViewHolder {

        val binding: DB

        constructor(view: View) : super(view) {
            binding = Bindings.bind(view)!! as DB
        }

        abstract fun bind(item: T)
    }

    override fun bind(viewHolder: RecyclerView.ViewHolder, item: T) {
        val holder = viewHolder as BindingViewHolder<T, *>
        holder.bind(item)
        holder.binding.o000OOO()
    }
}
