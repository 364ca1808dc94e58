/*
 * Reacts to the guide popup's lifecycle. Showing it sets the "mineShowGuideView" flag, logs and
 * tracks the event, and starts a GuideCountdownTimer. Dismissing it cancels that timer and plays
 * the "double_mfzs" ad, passing ordinals 3 and 6 on to CoinThresholdCheck. Both callbacks share
 * the timer through fragment.countDownTimer, and the null check keeps a second timer from
 * starting.
 */
package app.mine.action

import com.cc.bb.module_mine.view.fragment.MineFragment
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.shared.strings.codec.impl.EncodedStrings

class MineGuideController(val fragment: MineFragment) : PopupCallback {
    override fun onShow() {
        REGISTER.INSTANCE.putBoolean("mineShowGuideView", true)
        EventLog.log("蒙版显示")
        AdSdkFacade.track(
            EncodedStrings.decode(
                byteArrayOf(
                    119, 117, 122, 102, 103, 79, 50, 77, 47, 53, 84, 76, 117, 78, 67, 47, 121, 65, 61, 61, 10
                ), 242
            )
        )
        if (fragment.countDownTimer == null) {
            fragment.countDownTimer = GuideCountdownTimer(fragment, 5000L, 1000L).start()
        }
    }

    override fun onDismiss() {
        EventReporter.getInstance().reportEvent02()
        if (fragment.countDownTimer != null) {
            fragment.countDownTimer!!.cancel()
            // Clearing the field after cancel lets the next onShow start a fresh timer.
            fragment.countDownTimer = null
        }
        AdShower.getInstance()
            .showAd(
                "double_mfzs",
                fragment.childFragmentManager
            ) { status: AdStatus ->
                // only AdStatus ordinals 3 and 6 continue the flow
                val ordinal = status.ordinal
                if (ordinal == 3 || ordinal == 6) {
                    LifecycleRunner.of(fragment).dispatch(CoinThresholdCheck(fragment))
                }
            }
    }
}
