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
 * The row of a news item of type 3 (the Baidu feed's item with one thumbnail, app/ads/cpu/CpuAdLoader): its title
 * above the thumbnail; the row and its views go to the item's observer under the list's [label].
 * Held by no file of the tree; written from its callers (TypeBindingKt, ClassResolver).
 */
class TitleItemAdapter(private val label: String) : ItemViewBinder<MediaItem, TitleItemAdapter.Holder>() {

    class Holder(val root: LinearLayout) : RecyclerView.ViewHolder(root) {
        val title = TextView(root.context).also { root.addView(it) }
        val image = ImageView(root.context).also { root.addView(it) }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
        Holder(LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: Holder, item: MediaItem) {
        holder.title.text = item.description
        item.tags?.firstOrNull()?.let { ImageLoader.instance.load(holder.image, it) }
        item.observer?.accept(SignInViewState(label, holder.root, listOf(holder.title, holder.image), emptyList()))
    }
}
