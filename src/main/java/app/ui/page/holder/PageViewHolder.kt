/*
 * Inflates a PageItemBinding layout for an AdCard and exposes its child views to BaseViewBinder
 * through the getter overrides, which all read the one shared binding.
 */
package app.ui.page.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.click.BaseViewBinder
import app.ad.model.AdCard
import app.startup.PageItemBinding

class PageViewHolder : BaseViewBinder() {

    /**
     * Assigned only in inflateView, so any getter called before it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PageItemBinding

    override fun getActionView(): View {
        return binding.action
    }

    override fun getAvatarView(): ImageView {
        return binding.avatar
    }

    override fun getCaptionView(): TextView {
        return binding.caption
    }

    override fun getSubtitleView(): TextView {
        return binding.subtitle
    }

    override fun getTitleView(): TextView {
        return binding.title
    }

    override fun getContainerView(): ViewGroup {
        return binding.container
    }

    override fun getImageView(): ImageView {
        return binding.image
    }

    override fun inflateView(mContext: Context, adContainer: ViewGroup, data: AdCard): View {
        // With attachToParent false, adContainer only supplies layout params; the root is returned
        // unattached for the caller to add.
        binding = PageItemBinding.inflate(LayoutInflater.from(mContext), adContainer, false)
        return binding.root
    }
}
