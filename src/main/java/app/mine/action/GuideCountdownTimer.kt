/*
 * A countdown that acts only when it ends: it tells the fragment's dialog it is showing, then
 * plays the "double_mfzs" ad. When the ad reports ordinal 3 or 6, it checks the gold balance
 * before opening the WeChat tips dialog. MineGuideController starts it as a 5000 ms timer with
 * 1000 ms ticks.
 */
package app.mine.action

import app.util.ToastUtil
import android.os.CountDownTimer
import com.cc.bb.module_mine.view.fragment.MineFragment
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class GuideCountdownTimer(
    val fragment: MineFragment,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {
    /**
     * Ticks are ignored, so only the total duration matters.
     */
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        val item = fragment.dialog
        // When fragment.dialog is null, onShow is skipped, but the ad below is shown either way.
        item?.onShow()
        AdShower.getInstance()
            .showAd(
                "double_mfzs",
                fragment.childFragmentManager
            ) { status: AdStatus ->
                EventReporter.getInstance().reportEvent02()
                // only AdStatus ordinals 3 and 6 continue the flow
                val ordinal = status.ordinal
                if (ordinal == 3 || ordinal == 6) {
                    LifecycleRunner.of(fragment).dispatch {
                        EventReporter.getInstance().reportEvent14()
                        // The balance LiveData must already hold a value, or the !! throws. At
                        // exactly 3000 the tips dialog opens, while 2999 shows the warning toast.
                        if (GoldBalanceHelper.INSTANCE.getBalanceLiveData()
                                .getValue()!!.toInt() >= 3000
                        ) {
                            MineWeixinTipsDialog().showForResult(
                                fragment.childFragmentManager,
                                "MineWeixinTipsDialog"
                            ).subscribe {
                                // This runs WeixinTipsConfirmedRunnable through LifecycleRunner
                                // once the tips dialog emits its result.
                                LifecycleRunner.of(fragment).dispatch(WeixinTipsConfirmedRunnable(fragment))
                            }
                        } else {
                            ToastUtil.showWarning("金币不足")
                        }
                    }
                }
            }
    }
}
