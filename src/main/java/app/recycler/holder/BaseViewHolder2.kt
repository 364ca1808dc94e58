/*
 * A RecyclerView holder that subclasses fill from one item of type T through bind.
 */
package app.recycler.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder2<T>(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(item: T)
}
