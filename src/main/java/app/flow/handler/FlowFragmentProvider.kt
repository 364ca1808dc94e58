/*
 * Supplies a bottom-anchored, unpadded item layout and builds the ad dialog fragment for a flow
 * route. createFragment turns the route into a FlowPath and dispatches an event carrying that
 * path's param. It then creates an AdDialogFragment whose status handler is a FlowStatusHandler
 * bound to the same path. That handler later turns chosen ad status changes into further events
 * tagged with the same param.
 */
package app.flow.handler

import android.view.Gravity
import app.ad.popup.AdDialogFragment
import app.ads.config.model.AppConfig2
import app.anim.FlowRouter
import app.anim.FlowScreen
import app.auth.result.Consumer
import app.crypto.base64.Base64Decryptor
import app.debug.EventDispatcher
import app.sdk.callback.Runnable2
import app.ui.ItemConfig
import androidx.fragment.app.Fragment
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.config.bean.FlowPath

/**
 * pathProvider is asked for a FlowPath on every createFragment call rather than once at
 * construction.
 */
class FlowFragmentProvider(private val pathProvider: FlowRouter.FlowRoute) : FlowScreen {

    companion object {
        init {
            // Decodes a string that is not used afterwards.
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (39 xor bs[0].toInt()).toByte()
            String(bs, Charsets.UTF_8)
        }
    }

    /**
     * Mutates the passed config in place: bottom gravity, zero padding on all sides, enabled.
     */
    override fun bind(config: ItemConfig) {
        config.apply {
            gravity = Gravity.BOTTOM
            setPadding(0, 0, 0, 0)
            isEnabled = true
        }
    }

    /**
     * placement and listener are not read here; the returned fragment, nullable by signature,
     * comes straight from the factory.
     */
    override fun createFragment(
        placement: AppConfig2.Placement,
        listener: Runnable2
    ): Fragment? {

        // This one FlowPath feeds both the opening event and the status handler, so every event
        // from this fragment shares its param.
        val flowPath = pathProvider.toFlowPath()
        val bs = byteArrayOf()
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (161 xor bs[0].toInt()).toByte()
        // Dispatched before the fragment is created, so it fires whether or not the dialog is
        // later shown.
        EventDispatcher.dispatch(String(bs, Charsets.UTF_8), flowPath.param)
        return AdDialogFragment.FACTORY.create(
            adConfigId = Base64Decryptor.decodeBase64(byteArrayOf(), 254),
            statusHandler = FlowStatusHandler(flowPath)
        )
    }

    /**
     * T is unchecked here; accept casts each value to AdStatus?, so a non-null value of another
     * type throws ClassCastException.
     */
    class FlowStatusHandler<T>(private val path: FlowPath) : Consumer<T> {

        // Reports an event for the AdStatus ordinals 3, 4 and 6.
        override fun accept(status: T) {
            // A null status gives a null ordinal and falls to else. Matching on ordinal ties each
            // branch to the position of a constant in the AdStatus declaration.
            when ((status as AdStatus?)?.ordinal) {
                // Each branch dispatches its own event name with the same path param.
                3 -> {
                    val bs = byteArrayOf()
                    for (i in 18 downTo 1) {
                        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                    }
                    bs[0] = (227 xor bs[0].toInt()).toByte()
                    EventDispatcher.dispatch(String(bs, Charsets.UTF_8), path.param)
                }

                4 -> {
                    val bs = byteArrayOf()
                    for (i in 19 downTo 1) {
                        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                    }
                    bs[0] = (48 xor bs[0].toInt()).toByte()
                    EventDispatcher.dispatch(
                        String(bs, Charsets.UTF_8), path.param)
                }

                6 -> {
                    val bs = byteArrayOf()
                    for (i in 19 downTo 1) {
                        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                    }
                    bs[0] = (81 xor bs[0].toInt()).toByte()
                    EventDispatcher.dispatch(String(bs, Charsets.UTF_8), path.param)
                }
                else -> {}
            }
        }
    }

}
