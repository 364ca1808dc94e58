package app.ui.binding4

import app.ad.click.BaseViewBinder
import app.ad.model.AdCard
import app.ui.binding5.AdButtonBinding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.xandroidmw.zxctsoptic.R

internal class CardViewHolder : BaseViewBinder() {

    lateinit var binding: AdButtonBinding

    override fun inflateView(context: Context, parent: ViewGroup, card: AdCard): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.ad_button,
            parent,
            false,
            null
        )
        return binding.root
    }

    override fun getActionView(): View = binding.closeButton

    override fun getContainerView(): ViewGroup = binding.container

    override fun getCaptionView(): TextView = binding.titleText

    override fun getTitleView(): TextView = binding.descText

    override fun getImageView(): ImageView = binding.iconImage
}
