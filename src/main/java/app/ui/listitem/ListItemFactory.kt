/*
 * Shows TransactionRecord entries as list rows: onCreateViewHolder inflates one row view per
 * holder, and the holder's bindItem copies the record's amount, description and date into the
 * row's three text views.
 */
package app.ui.listitem

import app.cache.model.TransactionRecord
import app.ui.base.binding.BindingListAdapter
import app.ui.binding.info.PageViewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.xandroidmw.zxctsoptic.R

class ListItemFactory : BindingListAdapter<TransactionRecord>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself, while parent
        // is still given so the layout's params resolve against it.
        val binding = inflater.inflate(R.layout.jaw, parent, false)
        return ListItemViewHolder(binding)
    }

    inner class ListItemViewHolder(binding: View) :
        BindingViewHolder<TransactionRecord, PageViewHolder>(binding) {
        override fun bindItem(item: TransactionRecord) {
            with(binding as PageViewHolder) {
                with(titleText) {
                    text = item.amount
                }
                with(subtitleText) {
                    text = item.desc
                }
                with(dateText){
                    text = item.date
                }
            }
        }
    }
}
