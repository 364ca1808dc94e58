/*
 * Builds a list row for a MediaItem that shows its description, album and three tag images.
 * createViewHolder inflates the row layout and wraps it in an ImageCardHolder. bind fills the
 * views from the item. It then passes the holder's SignInViewState, which holds the card's root
 * view and its text and tag views, to the item's observer if one is set.
 */
package app.ui.card.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.auth.fragment.model.MediaItem
import app.auth.fragment.model.SignInViewState
import app.binding.player.ImageCardBinding
import app.image.loader.ImageLoader
import app.ui.binding3.BindingAdapter
import com.xandroidmw.zxctsoptic.R
import base.util.ext.delegate.lazyValue

class ImageCardDelegate(private val label: String) : BindingAdapter<MediaItem>() {
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.bce, parent, false)
        return ImageCardHolder(view)
    }

    /**
     * An inner class, so the state it builds can read the delegate's label.
     */
    inner class ImageCardHolder(view: View) : BindingViewHolder(view) {
        /**
         * Groups the label, the root view, and the description, album and tag views, together with
         * an empty second list.
         */
        private val model = lazyValue {
            with(view.rootView) {
                SignInViewState(
                    label,
                    this,
                    arrayListOf(
                        getBinding<ImageCardBinding>().description,
                        getBinding<ImageCardBinding>().album,
                        getBinding<ImageCardBinding>().tagsLayout
                    ),
                    arrayListOf()
                )

            }
        }

        /**
         * The item must be a MediaItem, or the cast throws.
         */
        override fun bind(item: Any) {
            getBinding<ImageCardBinding>().description.text = (item as MediaItem).description
            getBinding<ImageCardBinding>().album.text = item.album
            // A null or empty tag list hides the tag row. Otherwise the row is made visible again,
            // because a recycled holder may have hidden it for an earlier item.
            if (item.tags.isNullOrEmpty()) getBinding<ImageCardBinding>().tagsLayout.visibility =
                View.GONE
            else {
                getBinding<ImageCardBinding>().tagsLayout.visibility = View.VISIBLE
                // Loads tags at indexes 0, 1 and 2 into the three image views, so a non-empty list
                // is expected to hold at least three entries.
                item.tags?.let {
                    ImageLoader.instance.load(getBinding<ImageCardBinding>().image1, it[0])
                    ImageLoader.instance.load(getBinding<ImageCardBinding>().image2, it[1])
                    ImageLoader.instance.load(getBinding<ImageCardBinding>().image3, it[2])
                }
            }
            // Runs after every view is filled. Items without an observer skip it.
            item.observer?.accept(model.value)

        }
    }
}
