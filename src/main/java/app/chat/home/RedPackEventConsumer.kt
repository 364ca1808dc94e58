/*
 * Maps request status changes on the red packet detail page to progress and navigation. Ordinal 3
 * starts tracking. Ordinal 6 reports the common award scene, finishes tracking and, only when
 * enabled is false, closes the page with message. Ordinal 7 reports an error to the fragment.
 */
package app.chat.home

import app.base.ext.AppExt
import app.core.debug.DebugLog
import app.strings.lookup.codes.decoder.StringDecoder
import app.ui.progress.RequestTracker
import com.mc.cpyr.chat.ui.RedPackDetailFragment
import com.mc.cpyr.rgp.model.data.AwardScene
import app.auth.result.Consumer as ResultConsumer
import app.ad.model.AdResult as Resource
import support.text.TextDecoder

class RedPackEventConsumer<T>(
    val fragment: RedPackDetailFragment,
    val enabled: Boolean,
    val message: String
) : ResultConsumer<T> {
    override fun accept(it: T) {
        when ((it as Resource<*>).status.ordinal) {
            3 -> RequestTracker.onStart()
            6 -> {
                // The scene report runs before onFinish and regardless of enabled.
                fragment.awardModel().reportScene(StringDecoder.decode(byteArrayOf(), 254), AwardScene.common.name)
                RequestTracker.onFinish()
                // When enabled is true, the page stays open after success.
                if (!enabled) {
                    DebugLog.log(TextDecoder.decode(byteArrayOf(), 165))
                    RedPackDetailFragment.closePage(fragment, message)
                }
            }
            7 -> AppExt.reportError(fragment, TextDecoder.decode(byteArrayOf(), 174))
        }
    }
}
