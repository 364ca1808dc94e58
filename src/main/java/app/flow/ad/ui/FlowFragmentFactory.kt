/*
 * Creates the fragment for an ad flow step. createFragment resolves the placement name, asks
 * AdManager whether an ad is ready, and dispatches an event with the step key, availability,
 * placement name, type and a fixed value. With no ad it shows the default, runs the listener and
 * throws AdsException. Otherwise it returns a PlaqueAdFragment keyed by the placement name, whose
 * listener tracks click, load and fail events under the route name and runs the flow listener on
 * close.
 */
package app.flow.ad.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ad.model.config.AdStatusListener
import app.ads.config.model.PlacementConfig.Placement
import app.anim.FlowRouter
import app.anim.FlowScreen
import app.crypto.base64.Base64Decryptor
import app.crypto.builder.BuilderStringDecoder
import app.debug.EventDispatcher
import app.screenstate.StringTable
import app.sdk.callback.Runnable2
import app.ui.ItemConfig
import app.util2.EventTracker
import ad.manager.core.AdManager
import ad.manager.core.QueryBuilder
import com.tz.gg.pipe.AdsException
import support.collection.ParamMap
import app.strings.lookup.codes.decoder.StringDecoder

class FlowFragmentFactory(
    val pathProvider: FlowRouter.FlowRoute
) : FlowScreen {
    /**
     * Built on first use and then reused by every createFragment call on this instance, so each
     * fragment gets the same path object.
     */
    private val flowPath by lazy { pathProvider.toFlowPath() }
    override fun bind(config: ItemConfig) {
        with(config) {
            count = 1
            enabled = true
            cancelable = false
        }
    }

    override fun createFragment(placement: Placement, listener: Runnable2): Fragment {
        val placementName = StringTable.lookup(placement.key())
        val hasAd = AdManager.instance.hasAd(placementName)
        val stepKey = flowPath.flowKey
        // One of two decoded values is recorded in the event, chosen by hasAd.
        val adShow = if (hasAd) StringDecoder.decode(byteArrayOf(), 248) else StringDecoder.decode(byteArrayOf(), 94)
        val queryBuilder = QueryBuilder.get().indexOf(placementName)
        // When QueryBuilder has no entry for the placement name, a fixed decoded type is used
        // instead.
        val adType = queryBuilder?.type ?: StringDecoder.decode(byteArrayOf(), 196)
        val presetValue = StringDecoder.decode(byteArrayOf(), 171)
        // Report the placement state, then release the parameters
        ParamMap<String, String>().apply {
            put(Base64Decryptor.decodeBase64(byteArrayOf(), 250), stepKey)
            put(StringDecoder.decode(byteArrayOf(), 136), adShow)
            put(Base64Decryptor.decodeBase64(byteArrayOf(), 142), placementName)
            put(Base64Decryptor.decodeBase64(byteArrayOf(), 246), adType)
            put(StringDecoder.decode(byteArrayOf(), 181), presetValue)
            // Dispatch runs before clear(), which empties this same map object once the call
            // returns.
            EventDispatcher.dispatch(StringDecoder.decode(byteArrayOf(), 152), this)
            clear()
        }
        // Without an ad, the default is shown and the listener runs before the exception is
        // thrown, so the listener has already run by the time the caller sees the exception.
        if (!hasAd) {
            AdManager.instance.showDefault(placementName)
            listener.run()
            val builder = BuilderStringDecoder.newBuilder(placementName)
            throw AdsException(211, BuilderStringDecoder.decodeInto(byteArrayOf(), 131, builder))
        }
        val arguments = Bundle().apply {
            // The placement name reaches the fragment as an argument under
            // PlaqueAdFragment.ARG_KEY.
            putString(PlaqueAdFragment.ARG_KEY, placementName)
        }
        val adViewer = PlaqueAdFragment().apply {
            this.arguments = arguments
            this.adListener = object : AdStatusListener {
                override fun onClicked() {
                    EventTracker.trackEvent(
                        pathProvider.name,
                        mapOf(
                            Pair(
                                Base64Decryptor.decodeBase64(byteArrayOf(), 225),
                                Base64Decryptor.decodeBase64(byteArrayOf(), 104)
                            )
                        )
                    )
                }

                override fun onLoaded() {
                    EventTracker.trackEvent(
                        pathProvider.name,
                        mapOf(
                            Pair(
                                Base64Decryptor.decodeBase64(byteArrayOf(), 189),
                                Base64Decryptor.decodeBase64(byteArrayOf(), 224)
                            )
                        )
                    )
                }

                // Only closing runs the flow listener. Load, click and failure just record
                // tracking events, so a failed ad does not run the listener here.
                override fun onClosed() {
                    listener.run()
                }

                override fun onFailed() {
                    EventTracker.trackEvent(
                        pathProvider.name,
                        mapOf(
                            Pair(
                                Base64Decryptor.decodeBase64(byteArrayOf(), 236),
                                Base64Decryptor.decodeBase64(byteArrayOf(), 209)
                            )
                        )
                    )
                }

            }
            // Passes on the lazily built path and computes it first if no earlier call has done
            // so.
            this.flowPath = this@FlowFragmentFactory.flowPath
        }
        return adViewer
    }

}
