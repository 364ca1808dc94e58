/*
 * Builds the onboarding fragment for a flow route and wires two status consumers into it.
 * createFragment derives a FlowPath from the host route, builds a title and an item string, and
 * passes them to OnboardingFragment.newInstance with a PathStatusHandler bound to that path and
 * the shared AdStatusHandler. PathStatusHandler dispatches events tagged with the path's param,
 * while AdStatusHandler reports events with no path. bind only styles an ItemConfig and is
 * independent of createFragment.
 */
package app.ad.banner.status

import androidx.fragment.app.Fragment
import app.ads.config.model.AppConfig2
import app.anim.FlowRouter
import app.anim.FlowScreen
import app.auth.result.Consumer
import app.common.ui.UITool
import app.crypto.builder.BuilderStringDecoder
import app.debug.EventDispatcher
import app.sdk.callback.Runnable2
import app.strings3.ObfuscatedStrings
import app.ui.ItemConfig
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.config.bean.FlowPath

/**
 * host is the only state the factory keeps, and each created fragment's path comes from it.
 */
class FlowFragmentFactory(val host: FlowRouter.FlowRoute) : FlowScreen {

    /**
     * One instance per created fragment, capturing the FlowPath so that every dispatched event
     * carries path.param.
     */
    class PathStatusHandler(val path: FlowPath) : Consumer<Any?> {
        override fun accept(t: Any?) {
            // A null status is ignored, but a non-AdStatus argument throws ClassCastException at
            // this cast.
            val status = t as AdStatus?
            if (status != null) {
                // Ordinals 3 and 6 dispatch one event each and ordinal 4 dispatches three, while
                // other ordinals dispatch nothing.
                when (status.ordinal) {
                    3 -> {
                        val bytes = byteArrayOf()
                        for (i in 11 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 159).toByte()
                        EventDispatcher.dispatch(String(bytes, Charsets.UTF_8), path.param)
                    }

                    4 -> {
                        EventDispatcher.dispatch(ObfuscatedStrings.decodeString(), path.param)
                        val decodedBytes = byteArrayOf()
                        ObfuscatedStrings.decodeInPlace(decodedBytes, 115)
                        EventDispatcher.dispatch(String(decodedBytes, Charsets.UTF_8), path.param)
                        val builderBytes = byteArrayOf()
                        EventDispatcher.dispatch(BuilderStringDecoder.decode(builderBytes, 51, builderBytes, Charsets.UTF_8), path.param)
                    }

                    6 -> {
                        val bytes = byteArrayOf()
                        for (i in 18 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 201).toByte()
                        EventDispatcher.dispatch(String(bytes, Charsets.UTF_8), path.param)
                    }

                    else -> {}
                }
            }
        }

    }

    /**
     * Styles only the item passed in and reads neither host nor any fragment made by
     * createFragment.
     */
    override fun bind(item: ItemConfig) {
        item.gravity = android.view.Gravity.CENTER
        item.setPadding(UITool.paddingValue(), UITool.paddingValue(), UITool.paddingValue(), UITool.paddingValue())
        item.enabled = true
    }

    override fun createFragment(config: AppConfig2.Placement, callback: Runnable2): Fragment {
        val itemBytes = byteArrayOf()
        for (i in 9 downTo 1) {
            itemBytes[i] = (itemBytes[i].toInt() xor itemBytes[i - 1].toInt()).toByte()
        }
        itemBytes[0] = (itemBytes[0].toInt() xor 6).toByte()
        val item = String(itemBytes, Charsets.UTF_8)
        // The path is computed on each call, so every fragment gets its own handler tied to the
        // route's path at creation time.
        val path = this.host.toFlowPath()
        val titleBytes = byteArrayOf()
        for (i in 8 downTo 1) {
            titleBytes[i] = (titleBytes[i].toInt() xor titleBytes[i - 1].toInt()).toByte()
        }
        titleBytes[0] = (titleBytes[0].toInt() xor 181).toByte()
        val title = String(titleBytes, Charsets.UTF_8)

        // A fresh PathStatusHandler is passed each time, but AdStatusHandler is a single object
        // shared by every fragment this factory creates.
        return OnboardingFragment.newInstance(title, item, PathStatusHandler(path), AdStatusHandler)
    }

    /**
     * Singleton consumer with no per-path state, so unlike PathStatusHandler it reports events
     * without a path param.
     */
    object AdStatusHandler : Consumer<Any?> {
        override fun accept(obj: Any?) {
            val status = obj as AdStatus?
            if (status != null) {
                // Only ordinals 3 and 4 report anything, and a null status or any other ordinal is
                // a no-op.
                when (status.ordinal) {
                    3 -> {
                        val bytes = byteArrayOf()
                        for (i in 14 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 147).toByte()
                        EventDispatcher.report(String(bytes, Charsets.UTF_8))
                    }

                    4 -> {
                        val bytes = byteArrayOf()
                        for (i in 15 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 245).toByte()
                        EventDispatcher.report(String(bytes, Charsets.UTF_8))
                    }

                    else -> {}

                }
            }
        }

    }

    companion object {
        init {
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 172).toByte()
            String(bytes, Charsets.UTF_8)
        }
    }
}
