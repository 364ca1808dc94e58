/*
 * Builds the view shown for an ad. Subclasses supply the AdCard and the availability check, while
 * createAdView picks a ViewBinder, binds the card inside a new AdScaleLayout shell and sets up
 * that shell for scaling. The context comes from the AdContainer, and an exception is thrown when
 * it is missing, so callers must be ready for failure.
 */
package app.ad.factory

import android.content.Context
import android.view.View
import androidx.core.view.doOnLayout
import ad.callback.timeout.AdShowCallback
import app.ad.click.ViewBinder
import app.ad.model.AdCard
import ad.nativead.AdContainer
import app.ad.view.AdScaleLayout
import app.crypto.base64.Base64Decryptor
import java.lang.ref.SoftReference
import androidx.lifecycle.LifecycleOwner as LifecycleOwnerHost
import lib.ad.binder.DefaultViewBinder

abstract class AdViewCreator {

    private var cachedView: SoftReference<View>? = null
    abstract val type: String

    @Throws(Exception::class)
    fun createAdView(
        placementId: String,
        container: AdContainer,
        binder: ViewBinder?,
        adaptiveBinder: ViewBinder?,
        callback: AdShowCallback
    ): View {
        val context = container.getContext()
            ?: throw Exception(Base64Decryptor.decrypt(byteArrayOf(), 209))

        val card = buildLoadResult(context, placementId, container.findAdListener(), callback)
        @Suppress("NAME_SHADOWING")
        val binder = if (card.position == 4) {
            adaptiveBinder ?: DefaultViewBinder()
        } else {
            binder ?: DefaultViewBinder()
        }

        val content = AdScaleLayout(context)
        // 布局完成后调用 isAvailable
        content.doOnLayout { isAvailable() }
        val view = binder.bind(context, content, card)

        // 将内容视图的内边距转移到外壳视图
        content.setPadding(
            view.paddingStart,
            view.paddingTop,
            view.paddingEnd,
            view.paddingBottom
        )
        // After its padding is copied, the bound view's own padding is cleared, so in scaling mode
        // the inset is kept by AdScaleLayout around the scaled child instead of inside it.
        view.setPadding(0, 0, 0, 0)
        // These values drive AdScaleLayout.canScale: only position 4 with both sizes above zero
        // turns on scaling, and any other case lays out as a plain FrameLayout.
        content.contentWidth = card.clickCount
        content.contentHeight = card.displayCount
        content.displayMode = card.position
        // Starts at 1 and is recomputed in AdScaleLayout.onMeasure whenever scaling applies.
        content.scale = 1f
        content.addView(view)

        return content
    }
    /**
     * Receives the container's listener as the lifecycle host, together with the show callback
     * passed into createAdView.
     */
    abstract fun buildLoadResult(
        context: Context,
        placementId: String,
        host: LifecycleOwnerHost?,
        callback: AdShowCallback
    ): AdCard
    abstract fun isAvailable(): Boolean
}
