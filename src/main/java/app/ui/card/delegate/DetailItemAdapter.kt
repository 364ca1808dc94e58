package app.ui.card.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.auth.fragment.model.MediaItem
import app.auth.fragment.model.SignInViewState
import app.image.loader.ImageLoader
import com.drakeet.multitype.ItemViewBinder

/**
 * The row of a news item of type 4 (the Baidu feed's item with its image list, app/ads/cpu/CpuAdLoader): its title,
 * its author and its images; the row and its views go to the item's observer under the list's [label].
 * Held by no file of the tree; written from its callers (TypeBindingKt, ClassResolver).
 */
class DetailItemAdapter(private val label: String) : ItemViewBinder<MediaItem, DetailItemAdapter.Holder>() {

    class Holder(val root: LinearLayout) : RecyclerView.ViewHolder(root) {
        val title = TextView(root.context).also { root.addView(it) }
        val images = LinearLayout(root.context).also { root.addView(it) }
        val author = TextView(root.context).also { root.addView(it) }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
        Holder(LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: Holder, item: MediaItem) {
        holder.title.text = item.description
        holder.author.text = item.album
        holder.images.removeAllViews()
        item.tags?.forEach { url ->
            val image = ImageView(holder.root.context)
            holder.images.addView(image, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            ImageLoader.instance.load(image, url)
        }
        item.observer?.accept(SignInViewState(label, holder.root, listOf(holder.title, holder.author, holder.images), emptyList()))
    }
}
