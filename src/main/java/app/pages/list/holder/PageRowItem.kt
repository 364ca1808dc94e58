/*
 * Supplies a row-style list entry by inflating the row_item layout into a holder that exposes only
 * the container view of the row binding.
 */
package app.pages.list.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ad.model.AdResult
import app.ad.model.config.AdConfig as AdEntry
import app.auth.result.Consumer
import app.binding.player.RowItemBinding
import com.xandroidmw.zxctsoptic.R

class PageRowItem(
    private val consumer: Consumer<AdResult<AdEntry>>
) : PageItemBase() {

    override fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
        RowHolder(layoutInflater.inflate(R.layout.row_item, parent, false))

    /**
     * Only group is overridden, so the text and icon accessors stay null and childViews holds at
     * most the container.
     */
    inner class RowHolder(view: View) : BindingHolder<RowItemBinding>(view) {

        override fun group(): ViewGroup? = (binding as RowItemBinding).containerView

    }

}
