package adapter.core

import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

/** A MultiType item binder (the list adapters of app/ui/base2 are these); [currentList] is the adapter it is registered with. */
abstract class ItemAdapter<T, VH : RecyclerView.ViewHolder> : ItemViewBinder<T, VH>() {
    val currentList: MultiTypeAdapter get() = adapter
}
