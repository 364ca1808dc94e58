/*
 * Gives a BaseViewBinder the layout for an AdCard, inflated from FilterItemBinding, and exposes
 * that layout's action, title, subtitle and avatar views. inflateView must run first, because each
 * getter reads the lateinit binding and throws UninitializedPropertyAccessException until it is
 * set.
 */
package app.ui.filter.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.click.BaseViewBinder
import app.ad.model.AdCard
import app.databinding.FilterItemBinding

class FilterViewHolder : BaseViewBinder() {

    lateinit var binding: FilterItemBinding

    override fun inflateView(context: Context, parent: ViewGroup, card: AdCard): View {
        binding = FilterItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }

    override fun getActionView(): View = binding.actionView

    override fun getTitleView(): TextView = binding.titleText

    override fun getSubtitleView(): TextView = binding.subtitleText

    override fun getAvatarView(): ImageView? = binding.avatarImage
}
