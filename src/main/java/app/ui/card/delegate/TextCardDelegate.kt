/*
 * Builds a text-only list row for a MediaItem. createViewHolder inflates the row layout into a
 * TextCardHolder. Its bind copies the description, display name and album into three text views.
 * It then passes a SignInViewState, built from the label, the root view and those views, to the
 * item's observer when one is present.
 */
package app.ui.card.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.auth.fragment.model.MediaItem
import app.auth.fragment.model.SignInViewState
import app.binding.player.TextCardBinding
import app.ui.binding3.BindingAdapter
import com.xandroidmw.zxctsoptic.R
import base.util.ext.delegate.lazyValue

class TextCardDelegate(private val label: String) : BindingAdapter<MediaItem>() {
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.etd, parent, false)
        return TextCardHolder(view)
    }

    inner class TextCardHolder(view: View) : BindingViewHolder(view) {
        /**
         * Has the same shape as the image card's state, but lists the description, title and album
         * views. The second list stays empty.
         */
        private val model = lazyValue {
            with(view.rootView) {
                SignInViewState(
                    label,
                    this,
                    arrayListOf(
                        getBinding<TextCardBinding>().description,
                        getBinding<TextCardBinding>().title,
                        getBinding<TextCardBinding>().album
                    ),
                    arrayListOf()
                )
            }
        }

        /**
         * Input that is not a MediaItem fails at the cast. The observer is called only after all
         * three texts are set.
         */
        override fun bind(item: Any) {
            getBinding<TextCardBinding>().description.text = (item as MediaItem).description
            getBinding<TextCardBinding>().title.text = item.displayName
            getBinding<TextCardBinding>().album.text = item.album
            item.observer?.accept(model.value)
        }
    }
}
