/*
 * Supplies a screen for a flow route: bind sets the item's layout, and createFragment reports the
 * route to the event dispatcher and error tracker before asking the router for the fragment. The
 * route held in host is turned once into a path. The path's param goes with both dispatched
 * events, and its flowKey goes into the logged message. The path itself and the request's active
 * flag become arguments of the routed destination.
 */
package app.ad.popup

import android.view.Gravity
import app.ads.config.model.AppConfig2
import app.anim.FlowRouter
import app.anim.FlowScreen
import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder
import app.crypto.builder.BuilderStringDecoder
import app.debug.EventDispatcher
import app.log.ErrorTracker
import app.route.RouterHolder
import app.sdk.callback.Runnable2
import app.strings3.ObfuscatedStrings
import app.ui.ItemConfig
import app.ui.StringConstants
import app.component.AppComponentHolder
import androidx.fragment.app.Fragment

class FlowFragmentProvider(
    private val host: FlowRouter.FlowRoute,
) : FlowScreen {
    override fun bind(config: ItemConfig) {
        config.apply {
            // Centers the content and uses the same default padding on all four sides.
            gravity = Gravity.CENTER
            setPadding(
                AppComponentHolder.defaultPadding(),
                AppComponentHolder.defaultPadding(),
                AppComponentHolder.defaultPadding(),
                AppComponentHolder.defaultPadding()
            )
            enabled = true
        }
    }

    override fun createFragment(
        placement: AppConfig2.Placement,
        afterClose: Runnable2
    ): Fragment {
        // Computed once so that both events, the log line and the fragment arguments all refer to
        // the same path.
        val path = host.toFlowPath()
        // these byte arrays are decoded in place before being turned into strings
        val firstEventBytes = byteArrayOf()
        ObfuscatedStrings.decodeInPlace(firstEventBytes, 115)
        EventDispatcher.dispatch(
            String(firstEventBytes, Charsets.UTF_8),
            path.param
        )
        val logPrefixBytes = byteArrayOf()
        ObfuscatedStrings.decodeInPlace(logPrefixBytes, 115)
        ErrorTracker.instance().log(
            String(logPrefixBytes, Charsets.UTF_8) + StringDecoder.decode(byteArrayOf(), 40) + path.flowKey + "]"
        )
        val secondEventBytes = byteArrayOf()
        EventDispatcher.dispatch(
            BuilderStringDecoder.decode(secondEventBytes, 51, secondEventBytes, Charsets.UTF_8),
            path.param
        )
        // Read just before navigation, so the destination gets the request state as it is when the
        // fragment is created.
        val isActive = host.request.isActive()
        return RouterHolder.router()
            .build(Base64Decryptor.decodeBase64(byteArrayOf(), 91))
            .withSerializable(StringConstants.secondaryText, path)
            .withBoolean(Base64Decryptor.decodeBase64(byteArrayOf(), 246), isActive)
            .navigation() as? Fragment
            ?: throw NullPointerException(Base64Decryptor.decodeBase64(byteArrayOf(), 92))
    }
}
