package app.recycler.holder

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil as Bindings

abstract class BindingViewHolder<T, DB : ViewDataBinding>(
    view: View
) : BaseViewHolder2<T>(view) {

    val binding: DB = Bindings.bind(view)!! as DB

    abstract fun bindItem(item: T)

    override fun bind(item: T) {
        bindItem(item)
        binding.executePendingBindings()
    }
}
