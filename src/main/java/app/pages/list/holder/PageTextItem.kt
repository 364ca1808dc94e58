/*
 * Supplies a text-style list entry by inflating the text_item layout into a holder that exposes
 * the container, image, title and caption views of the text binding.
 */
package app.pages.list.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ad.model.AdResult
import app.ad.model.config.AdConfig as AdEntry
import app.auth.result.Consumer
import app.binding.player.TextItemBinding
import com.xandroidmw.zxctsoptic.R

class PageTextItem(
    private val consumer: Consumer<AdResult<AdEntry>>
) : PageItemBase() {

    /**
     * The view is inflated without attaching it to the parent, because RecyclerView adds holder
     * views itself.
     */
    override fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
        TextHolder(layoutInflater.inflate(R.layout.text_item, parent, false))

    /**
     * All four accessors are overridden, so childViews can hold up to four views, in the base
     * class's order.
     */
    inner class TextHolder(view: View) : BindingHolder<TextItemBinding>(view) {

        override fun group(): ViewGroup? = (binding as TextItemBinding).containerView

        override fun icon(): ImageView? = (binding as TextItemBinding).imageView

        override fun primaryText(): TextView? = (binding as TextItemBinding).titleView

        override fun secondaryText(): TextView? = (binding as TextItemBinding).captionView

    }

}
