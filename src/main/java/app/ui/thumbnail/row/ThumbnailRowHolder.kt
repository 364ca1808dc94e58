/*
 * Inflates a thumbnail row and exposes its image, action view, container and three text views to
 * BaseViewBinder through overridden getters. Each getter reads the lateinit binding, so
 * inflateView must run before any of them is used.
 */
package app.ui.thumbnail.row

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.click.BaseViewBinder
import app.view.util.ThumbnailRowBinding
import app.ad.model.AdCard

class ThumbnailRowHolder : BaseViewBinder() {

    /**
     * Replaced on each inflateView call, so the getters refer to the most recently inflated row.
     */
    lateinit var binding: ThumbnailRowBinding

    override val avatarView: ImageView
        get() = binding.imageView

    override val actionView: View
        get() = binding.actionView

    override val containerView: ViewGroup
        get() = binding.containerView

    override val titleView: TextView
        get() = binding.titleView

    override val subtitleView: TextView
        get() = binding.subtitleView

    override val captionView: TextView
        get() = binding.captionView

    override fun inflateView(context: Context, parent: ViewGroup, ad: AdCard): View {
        val inflater = LayoutInflater.from(context)
        // With attachToParent false, the root comes back unattached and parent only provides its
        // layout params.
        binding = ThumbnailRowBinding.inflate(inflater, parent, false)
        return binding.root
    }
}
