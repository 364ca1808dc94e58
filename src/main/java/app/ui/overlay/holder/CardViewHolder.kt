/*
 * Gives the ad binder base class a card layout. inflateView inflates a CardItemBinding and keeps
 * it, and the getters return its views. Each getter returns null before inflation.
 */
package app.ui.overlay.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.click.BaseViewBinder
import app.ad.model.AdCard
import app.binding.player.CardItemBinding

class CardViewHolder : BaseViewBinder() {
    private var binding: CardItemBinding? = null

    override fun getImageView(): ImageView? = binding?.imageView
    override fun getTitleView(): TextView? = binding?.titleView
    override fun getCaptionView(): TextView? = binding?.captionView
    override fun getActionView(): View? = binding?.actionView
    override fun getContainerView(): ViewGroup? = binding?.containerView

    override fun inflateView(context: Context, root: ViewGroup, data: AdCard): View {
        // Inflated unattached, with root used for layout params only. The data is not read, and a
        // repeated call replaces the binding the getters use.
        binding = CardItemBinding.inflate(LayoutInflater.from(context), root, false)
        return binding!!.root
    }
}
