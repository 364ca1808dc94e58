/*
 * Supplies a grid-style list entry by inflating the grid_item layout into a holder that exposes
 * the container, image and title views of the grid binding.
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
import app.binding.player.GridItemBinding
import com.xandroidmw.zxctsoptic.R

class PageGridItem(
    private val consumer: Consumer<AdResult<AdEntry>>
) : PageItemBase() {

    override fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
        GridHolder(layoutInflater.inflate(R.layout.grid_item, parent, false))

    /**
     * There is no secondaryText override, so the base returns null for it and childViews holds at
     * most the container, the title and the icon.
     */
    inner class GridHolder(view: View) : BindingHolder<GridItemBinding>(view) {

        override fun group(): ViewGroup? = (binding as GridItemBinding).containerView

        override fun icon(): ImageView? = (binding as GridItemBinding).imageView

        override fun primaryText(): TextView? = (binding as GridItemBinding).titleView

    }

}
