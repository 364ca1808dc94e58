/*
 * Binds news items into card rows of a recycler list. onCreateViewHolder inflates the card layout
 * into a NewsCardHolder, and bind fills it with the item's title, subtitle, date and up to three
 * thumbnails. The holder keeps the bound item so that its click listener can pass it, with the
 * clicked view, to the host. The thumbnail row height is set once per holder, when it is created.
 */
package ui.news.cards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.ScreenMetrics
import app.func.indexed.IndexedAdapter
import app.ui.main.image.preview.ImageHelper
import app.ad.loader.NewsItem
import com.xandroidmw.zxctsoptic.R
import ext.common.core.math.Coroutines

class NewsCardBinder(
    private val host: NewsCardHost
) : IndexedAdapter() {

    /**
     * Looks up its views and sets click handling and row size once per holder, so bind only fills
     * in content.
     */
    inner class NewsCardHolder(view: View) : BoundViewHolder(view) {

        val titleView: TextView = view.findViewById(com.qq.e.R.id.title)
        val subtitleView: TextView = view.findViewById(R.id.zn3)
        val dateView: TextView = view.findViewById(R.id.date)
        val thumbnails = arrayOf(
            view.findViewById<ImageView>(R.id.khy),
            view.findViewById<ImageView>(R.id.bos),
            view.findViewById<ImageView>(R.id.g5p)
        )

        val imageHelper = ImageHelper()

        init {
            // Reads boundItem at click time, so a recycled holder reports the item it was last
            // bound to. A click before any bind does nothing.
            view.setOnClickListener {
                (boundItem as? NewsItem)?.let { item ->
                    host.onNewsClick(item, it)
                }
            }
            // Resizes the thumbnails' shared parent, not each image. At density 2 and a width of
            // 1080 px, 1080 - 48 - 16 = 1016, and a third of that is about 338.7 before scaling
            // and the 1.4 division.
            thumbnails[0].parent
                .let { it as ViewGroup }
                .apply {
                    layoutParams
                        ?.let { layoutParams ->
                            // Thumbnail row: a third of the width left after the margins, at a 1.4 aspect ratio
                            layoutParams.height =
                                Coroutines.scale(Coroutines.scale((ScreenMetrics.width() - view.context.resources.displayMetrics.density.times(12).times(2).toInt() - view.context.resources.displayMetrics.density.times(4).times(2)) / 3f) / 1.4f)
                            setLayoutParams(layoutParams)
                        }
                }
        }
    }

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        holder as NewsCardHolder
        item as NewsItem
        // Binds nothing when positionOf returns -1 for this holder.
        positionOf(holder)
            .takeIf { it != -1 }
            ?.let {
                item.prepare(holder.itemView)
                holder.boundItem = item
                holder.titleView.text = item.title
                holder.subtitleView.text = item.subtitle
                holder.dateView.text = item.date

                val images = item.images
                // Slots past the item's image count become INVISIBLE rather than GONE, so they
                // keep their space. With two images, only the third is hidden.
                holder.thumbnails.forEachIndexed { i, image ->
                    if (i > images.lastIndex) {
                        image.visibility = View.INVISIBLE
                        return@forEachIndexed
                    } else image.visibility = View.VISIBLE
                    images[i].load(image)
                }
                holder.imageHelper.show(holder.itemView)
            }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the view itself.
        return NewsCardHolder(inflater.inflate(R.layout.je0, parent, false))
    }

}
