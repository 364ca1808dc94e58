package lib.ad.binder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ad.click.AdClickForwarder
import app.ad.click.ViewBinder
import app.ad.model.AdCard

/** Shows the ad's own view as it is; a tap on it is the ad's click. */
class DefaultViewBinder : ViewBinder {
    override fun bind(context: Context, group: ViewGroup, card: AdCard): View {
        val view = card.view
        (view.parent as? ViewGroup)?.removeView(view)
        view.setOnClickListener(AdClickForwarder(card))
        card.containerViews?.onResult(group, listOf())
        return view
    }
}
