package app.news.feature.single.ads

import app.ad.click.ViewBinder
import lib.ad.binder.DefaultViewBinder

/**
 * The views of the ad row the single-tab news list puts in every N rows: the app's default ad view binder
 * (the three card styles it picks from at random, app/ads/cpu/TypeBindingKt.kt, are out of the build) and no
 * item decoration.
 */
object AdFactory {
    fun randomBinder(): ViewBinder = DefaultViewBinder()

    fun createItemDecoration(): ViewBinder? = null
}
