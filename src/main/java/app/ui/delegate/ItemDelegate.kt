package app.ui.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/**
 * The base of the app's list-row delegates (app/ui/binding3/BindingAdapter and the news card rows): a row's view
 * holder is made by [createViewHolder] and bound by [bind]. Held by no file of the tree; written from the calls
 * of its subclasses, on the multitype library's ItemViewBinder that the rows are registered with.
 */
abstract class ItemDelegate<T, VH : RecyclerView.ViewHolder> : ItemViewBinder<T, VH>() {

    abstract fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH

    abstract fun bind(viewHolder: VH, item: T)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH = createViewHolder(inflater, parent)

    override fun onBindViewHolder(holder: VH, item: T) = bind(holder, item)
}
