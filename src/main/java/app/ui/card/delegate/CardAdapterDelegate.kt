/*
 * Shows a media card: the layout is inflated once per view holder, and each bind fills the
 * description and album text and loads a cover image from the item's first tag. The holder also
 * builds a SignInViewState from the card id, the root view and the three bound views, and hands it
 * to the item's observer if it has one.
 */
package app.ui.card.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.auth.fragment.model.MediaItem
import app.auth.fragment.model.SignInViewState
import app.auth.result.Consumer as EventListener
import app.data.AdBannerBinding
import app.image.loader.ImageLoader
import app.ui.binding3.BindingAdapter
import com.xandroidmw.zxctsoptic.R
import lib.common.util.coroutine.CoroutineBuilders

class CardAdapterDelegate(val cardId: String) : BindingAdapter<MediaItem>() {

    override fun createViewHolder(inflater: LayoutInflater, container: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.fx0, container, false)
        return CardViewHolder(view)
    }

    inner class CardViewHolder(itemView: View) : BindingViewHolder(itemView) {
        /**
         * Kept per holder, so rebinding with another item reuses the same views. It is first read
         * inside bind, after the binding has been set up, which the casts to AdBannerBinding
         * require.
         */
        val signInViewState: Lazy<SignInViewState> = CoroutineBuilders.createLazy {
            SignInViewState(
                cardId,
                itemView.rootView,
                arrayListOf(
                    (binding as AdBannerBinding).descriptionView,
                    (binding as AdBannerBinding).albumView,
                    (binding as AdBannerBinding).coverView,
                ),
                ArrayList<View>(),
            )
        }

        override fun bind(item: Any) {
            val card = item as MediaItem
            (binding as AdBannerBinding).descriptionView.setText(card.description)
            (binding as AdBannerBinding).albumView.setText(card.album)
            val images = card.tags
            // A null or empty tag list gives an empty cover string to the loader. For tags
            // ["a.jpg", "b.jpg"] the cover is "a.jpg"; the other tags are ignored.
            val cover = if (!images.isNullOrEmpty()) images[0] else ""
            ImageLoader.instance.load((binding as AdBannerBinding).coverView, cover)
            val stateObserver: EventListener<SignInViewState>? = card.observer
            // With no observer the lazy state is never read, so it is not built for that bind.
            stateObserver?.accept(signInViewState.value)
        }
    }
}
