/*
 * Inflates an image ad card and maps its views onto the BaseViewBinder slots: the right image is
 * the main image, the left image is the action view and the center image is the avatar.
 * inflateView must run before any slot is read.
 */
package app.ad.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.click.BaseViewBinder
import app.ad.model.AdCard
import app.ui.binding5.AdImageBinding
import com.xandroidmw.zxctsoptic.R
import common.view.applyColor

class ThumbnailCardHolder : BaseViewBinder() {

    /**
     * Set only in inflateView, so each getter throws until that call has run.
     */
    lateinit var binding: AdImageBinding

    override val imageView: ImageView
        get() = binding.rightImage

    override val actionView: View
        get() = binding.leftImage

    override val titleView: TextView
        get() = binding.titleText

    override val avatarView: ImageView
        get() = binding.centerImage

    override fun inflateView(
        context: Context,
        parent: ViewGroup,
        ad: AdCard
    ): View {
        val inflater = LayoutInflater.from(context)
        // Not attached to parent here; parent only supplies the layout params, and the root is
        // returned to the caller.
        binding = AdImageBinding.inflate(inflater, parent, false)
        binding.titleText.applyColor(R.color.vi2)
        return binding.root
    }
}
