/*
 * Supplies the ad popup screen to the flow router. bind centres the item with equal padding on all
 * sides. createFragment sends an event for the route's path, builds an AdDialogFragment and gives
 * it a consumer that reports every status and sends more events for some of them. decodeString
 * turns byte arrays into the strings these calls pass.
 */
package app.ad.popup

import android.view.Gravity
import androidx.fragment.app.Fragment
import app.ads.config.model.AppConfig2
import app.anim.FlowRouter
import app.anim.FlowScreen
import app.auth.result.Consumer
import app.base.Spacing
import app.strings.lookup.codes.decoder.StringDecoder
import app.debug.EventDispatcher
import app.lock.help.forceshow.ServiceLocator
import app.sdk.callback.Runnable2
import app.ui.ItemConfig
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 还原字节串：自 lastIndex 起逐字节与前一字节异或，首字节再与 key 异或。
 */
internal fun decodeString(bytes: ByteArray, lastIndex: Int, key: Int): String {
    // The loop runs from the end so that bytes[i - 1] is still unchanged when it is used. The
    // array is changed in place and must hold at least lastIndex + 1 bytes. For example, {5, 6, 3}
    // with lastIndex 2 and key 1 gives 3 xor 6 = 5, then 6 xor 5 = 3, then 5 xor 1 = 4, so the
    // result is {4, 3, 5}.
    for (i in lastIndex downTo 1) {
        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
    }
    bytes[0] = (bytes[0].toInt() xor key).toByte()
    return String(bytes, kotlin.text.Charsets.UTF_8)
}

internal class AdPopupProvider(private val route: FlowRouter.FlowRoute) : FlowScreen {

    companion object {
        init {
            decodeString(byteArrayOf(), 13, 194)
        }
    }

    override fun bind(config: ItemConfig) {
        config.gravity = Gravity.CENTER
        config.setPadding(
            Spacing.padding(),
            Spacing.padding(),
            Spacing.padding(),
            Spacing.padding()
        )
        config.enabled = true
    }

    override fun createFragment(placement: AppConfig2.Placement, safety: Runnable2): Fragment {
        // The path's param is sent with this event and is captured by the status consumer for the
        // events below.
        val path = route.toFlowPath()
        EventDispatcher.dispatch(decodeString(byteArrayOf(), 19, 200), path.param)
        return AdDialogFragment.newInstance(
            decodeString(byteArrayOf(), 8, 181),
            Consumer<AdStatus> { status ->
                ServiceLocator.getService().report(StringDecoder.decode(byteArrayOf(), 244) + status)
                // A null status is reported but sends no event. Ordinals not listed, including 7,
                // which closes the host, also send nothing.
                if (status != null) {
                    // 按 AdStatus 序号上报对应事件
                    when (status.ordinal) {
                        3 -> {
                            EventDispatcher.dispatch(decodeString(byteArrayOf(), 17, 101), path.param)
                        }
                        4 -> {
                            EventDispatcher.dispatch(decodeString(byteArrayOf(), 18, 144), path.param)
                        }
                        6 -> {
                            EventDispatcher.dispatch(decodeString(byteArrayOf(), 24, 86), path.param)
                        }
                    }
                }
            }
        )
    }
}
