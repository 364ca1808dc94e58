/*
 * Builds rows that show a title plus either an icon or a progress bar, chosen from a Filter2
 * status value. onCreateViewHolder inflates the layout and caches the three views in the holder,
 * and bind then casts the item, sets the title and switches the visibility of the two views.
 */
package app.ui.popup.result.adapter

import app.common.adapter.ItemDelegate
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cache.dao.Filter2
import com.xandroidmw.zxctsoptic.R

class StatusItemDelegate : ItemDelegate<Any>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater, parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.tx8, parent, false)
        return StatusViewHolder(view)
    }

    /**
     * The item must be a Filter2 and the holder a StatusViewHolder, otherwise these casts throw.
     */
    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        val vh = holder as StatusViewHolder
        val filter2 = item as Filter2

        vh.titleView.text = filter2.title

        // Status 3 shows the icon; every other status shows the progress bar
        when (filter2.status) {
            // Each branch sets both visibilities because holders are reused, so setting only one
            // would leave the other view as the previous row left it.
            2 -> {
                vh.iconView.visibility = View.GONE
                vh.progressBar.visibility = View.VISIBLE
            }

            3 -> {
                vh.iconView.visibility = View.VISIBLE
                vh.progressBar.visibility = View.GONE
            }

            else -> {
                vh.iconView.visibility = View.GONE
                vh.progressBar.visibility = View.VISIBLE
            }
        }
    }

    inner class StatusViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = itemView.findViewById(R.id.yrk)
        val iconView: ImageView = itemView.findViewById(R.id.g64)
        val progressBar: ProgressBar = itemView.findViewById(R.id.zkv)
    }
}
