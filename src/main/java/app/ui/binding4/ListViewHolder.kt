package app.ui.binding4

import app.ad.click.BaseViewBinder
import app.ad.model.AdCard
import app.ui.binding5.AdCloseBarBinding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil

import com.xandroidmw.zxctsoptic.R

internal class ListViewHolder : BaseViewBinder() {

    lateinit var binding: AdCloseBarBinding

    override fun inflateView(context: Context, parent: ViewGroup, card: AdCard): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.ad_close_bar,
            parent,
            false,
            null
        )
        return binding.root
    }

    override fun getActionView(): View = binding.closeButton

    override fun getContainerView(): ViewGroup = binding.container

    override fun getImageView(): ImageView = binding.icon
}
