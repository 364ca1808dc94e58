/*
 * Item adapter base that adds an optional item click listener for subclasses to call with the
 * view, position and data.
 */
package app.ui.base2

import adapter.core.ItemAdapter
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder> : ItemAdapter<T, VH>() {

    /**
     * Contravariant in T, so a listener for a supertype of T can be assigned.
     */
    interface OnItemClickListener<in T> {
        fun onItemClick(view: View, position: Int, data: T)
    }

    var itemClickListener: OnItemClickListener<T>? = null

}
