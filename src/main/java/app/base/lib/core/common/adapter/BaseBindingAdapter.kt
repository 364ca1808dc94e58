package app.base.lib.core.common.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView adapter over a fixed list, whose holders hold a data binding. */
abstract class BaseBindingAdapter<VH : BaseBindingViewHolder, T>(context: Context, private val list: List<T>) :
    RecyclerView.Adapter<VH>() {

    val inflater: LayoutInflater = LayoutInflater.from(context)

    fun getItem(position: Int): T? = list.getOrNull(position)

    override fun getItemCount(): Int = list.size
}
