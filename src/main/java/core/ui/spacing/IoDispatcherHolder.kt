package core.ui.spacing

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.ad.click.ViewBinder
import app.ad.model.AdCard
import lib.ad.binder.DefaultViewBinder

/**
 * The binder of an ad that brings its own view (the adaptive binder of a list's ad row, app/ads/cpu/TypeBindingKt
 * createItemDecoration): the ad's view as the default binder shows it, with [margins] as its padding, which the ad
 * shell (app/ad/factory/AdViewCreator) moves around the content. Held by no file of the tree; written from its caller.
 */
class IoDispatcherHolder(private val margins: Rect) : ViewBinder {
    override fun bind(context: Context, group: ViewGroup, card: AdCard): View {
        val view = DefaultViewBinder().bind(context, group, card)
        view.setPadding(margins.left, margins.top, margins.right, margins.bottom)
        return view
    }
}
