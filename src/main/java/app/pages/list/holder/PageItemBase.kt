/*
 * Base for list-entry adapters built on BindingAdapter over AdConfig items; its holder gathers
 * whichever views a subclass exposes into one list and keeps the last bound item.
 */
package app.pages.list.holder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.ad.model.AdConfig
import app.ui.binding3.BindingAdapter

abstract class PageItemBase : BindingAdapter<AdConfig>() {

    abstract class BindingHolder<DB : ViewDataBinding>(view: View) :
        BindingAdapter.BindingViewHolder(view) {

        abstract fun group(): ViewGroup?

        val childViews: Lazy<ArrayList<View>> = lazy {
            arrayListOf<View>().apply {
                group()?.let { this.add(it) }
                primaryText()?.let { this.add(it) }
                secondaryText()?.let { this.add(it) }
                icon()?.let { this.add(it) }
            }
        }

        private lateinit var boundItem: AdConfig

        override fun bind(any: Any) {
            // A bound value that is not an AdConfig throws ClassCastException here.
            boundItem = any as AdConfig
            boundItem.hashCode()
        }

        open fun icon(): ImageView? = null

        open fun primaryText(): TextView? = null

        open fun secondaryText(): TextView? = null
    }

}
