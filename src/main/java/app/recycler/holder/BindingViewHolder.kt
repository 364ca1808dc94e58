/*
 * A holder backed by a data binding on its item view, where bind lets the subclass set values and
 * then applies them at once.
 */
package app.recycler.holder

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil as Bindings

abstract class BindingViewHolder<T>(
    view: View
) : BaseViewHolder2<T>(view) {

    /**
     * Construction fails if the view yields no binding.
     */
    val binding: ViewDataBinding = Bindings.bind<ViewDataBinding>(view)!!

    abstract fun bindItem(item: T)

    override fun bind(item: T) {
        bindItem(item)
        // Applies pending bindings now instead of on a later frame, so a recycled row does not
        // show the previous item.
        binding.executePendingBindings()
    }
}
