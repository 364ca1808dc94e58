/*
 * Handles ad status changes for one award type. It raises an event, shows a message, or posts the
 * award step to the fragment.
 */
package app.mirorio.view.fragment.lottie

import app.common.log.LogConfig
import app.debug.EventDispatcher
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment.AwardAdCallback
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.xandroidmw.zxctsoptic.R

/** 广告状态回调 */
class AdStatusHandler(val owner: AwardAdCallback, val awardType: GameAwardType) : (AdStatus) -> Unit {

    override fun invoke(status: AdStatus) {
        // Branches on the enum's declaration position, so reordering AdStatus changes which branch
        // runs; other statuses do nothing.
        when (status.ordinal) {
            3 -> EventDispatcher.AdSdkFacade.dispatch(Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 245))
            // Passes this handler so the runnable can read both the owner and awardType.
            6 -> LogConfig.Scope.of(owner.fragment).post(ShowAwardRunnable(this))
            7 -> {
                val string = owner.fragment.getString(R.string.t6b)
                Oooo.oOO0oOoO.Oooooo0.o0oo0000.o0oo0000.Oooo(byteArrayOf(), 244, string, string)
            }
        }
    }
}
