/*
 * Supplies BaseViewBinder with views from an inflated RcuBinding layout. inflateView creates the
 * binding and returns its root, and each getter returns one child of that binding.
 */
package app.ui.lifecycle.binding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.click.BaseViewBinder
import app.ad.model.AdCard
import app.view.util.RcuBinding

class ItemViewHolder : BaseViewBinder() {

    /**
     * Assigned only in inflateView, so calling any getter first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: RcuBinding

    override fun inflateView(context: Context, parent: ViewGroup, adCard: AdCard): View {
        // With attachToRoot false, parent only supplies layout params, and the caller adds the
        // returned root.
        binding = RcuBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }

    override fun getContainerView(): ViewGroup = binding.container
    override fun getImageView(): ImageView = binding.image
    override fun getActionView(): View = binding.action
    override fun getTitleView(): TextView = binding.title
    override fun getSubtitleView(): TextView = binding.subtitle
}
