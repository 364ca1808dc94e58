/*
 * Gives list adapters a shared LayoutInflater and a diff callback that compares items by equals
 * for both identity and content.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder>(context: Context) :
    ListAdapter<T, VH>(ItemDiffCallback<T>()) {
    var inflater: LayoutInflater

    /**
     * Both checks use ==, so an item that compares unequal after a change is treated as removed
     * and reinserted, not updated in place.
     */
    class ItemDiffCallback<T> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem == newItem
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem == newItem
        }
    }

    init {
        inflater = LayoutInflater.from(context)
    }
}
