package app.ad.click

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ad.model.AdCard

interface ViewBinder {
    /** Inflate (and optionally populate) a view for the given card inside [group]. */
    fun bind(context: Context, group: ViewGroup, card: AdCard): View
}
