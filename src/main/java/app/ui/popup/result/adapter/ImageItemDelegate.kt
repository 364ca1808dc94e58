/*
 * Inflates a row layout into a holder that caches its image and title views, then fills those
 * views from a FileItem on each bind. Because the holder looks the views up once, bind only has to
 * assign the drawable and the text.
 */
package app.ui.popup.result.adapter

import app.common.adapter.ItemDelegate
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cache.dao.FileItem
import com.xandroidmw.zxctsoptic.R

class ImageItemDelegate : ItemDelegate<Any>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater, parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.fyp, parent, false)
        return ImageViewHolder(view)
    }

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        // Both casts assume the holder came from onCreateViewHolder and the item is a FileItem;
        // any other type throws ClassCastException.
        val vh = holder as ImageViewHolder
        val element = item as FileItem
        vh.imageView.setImageDrawable(element.image)
        vh.titleView.text = element.title
    }

    inner class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = itemView.findViewById(R.id.vgl)
        val titleView: TextView = itemView.findViewById(R.id.c40)
    }
}
