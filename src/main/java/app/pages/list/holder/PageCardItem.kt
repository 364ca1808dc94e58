/*
 * Supplies a card-style list entry by inflating the card_item layout into a holder whose accessors
 * expose the container, image, title and caption views of the card binding.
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
import app.binding.player.CardItemBinding
import com.xandroidmw.zxctsoptic.R

class PageCardItem(
    private val consumer: Consumer<AdResult<AdEntry>>
) : PageItemBase() {

    /**
     * Passing false keeps the inflated view detached, because RecyclerView attaches holder views
     * to the parent itself.
     */
    override fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
        CardHolder(layoutInflater.inflate(R.layout.card_item, parent, false))

    /**
     * All four accessors are overridden, so this holder's childViews can list up to four views.
     */
    inner class CardHolder(view: View) : BindingHolder<CardItemBinding>(view) {

        override fun group(): ViewGroup? = (binding as CardItemBinding).containerView

        override fun icon(): ImageView? = (binding as CardItemBinding).imageView

        override fun primaryText(): TextView? = (binding as CardItemBinding).titleView

        override fun secondaryText(): TextView? = (binding as CardItemBinding).captionView
    }

}
