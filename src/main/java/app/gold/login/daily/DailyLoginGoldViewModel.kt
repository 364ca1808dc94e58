/*
 * Works out the daily-login gold reward and submits it through GoldBalanceHelper. Its three values
 * are delegated to the shared DailyLoginValueSource instances: the user's login-day count as the
 * threshold, the configured days as the base gold and the configured extra as the bonus.
 * requestGoldReward reads all three on each call to choose the amount.
 */
package app.gold.login.daily

import android.content.Context
import androidx.lifecycle.LiveData
import app.config2.GoldBalanceHelper
import app.ads.model.RewardInfo as ConfigResponse
import app.base.viewmodel.BaseViewModel
import com.mc.cpyr.running.common.bank.GoldType
import lib.common.util.coroutine.CoroutineBuilders

class DailyLoginGoldViewModel: BaseViewModel() {
    val dayThreshold: Int? by
        CoroutineBuilders.createLazy(DailyLoginValueSource.thresholdSource)

    val baseGold: Int? by
        CoroutineBuilders.createLazy(DailyLoginValueSource.baseSource)

    val bonusGold: Int? by
        CoroutineBuilders.createLazy(DailyLoginValueSource.bonusSource)

    /** The days signed in a row, as the server counts the login days. */
    fun multiSignDays(): Int? = dayThreshold

    /**
     * Returns null while the login-day count is null; once it is set, a null base or bonus throws
     * from the !! checks.
     */
    fun requestGoldReward(
        context: Context,
        isDouble: String,
        timestamp: String
    ): LiveData<ConfigResponse>? {
        if (dayThreshold != null) {
            dayThreshold?.let {
                // 登录满 7 天后额外加上一半的奖励金币
                if (dayThreshold!! >= 7)
                    // Integer division halves the bonus, so base 10, bonus 5 and day 7 give 10 + 2
                    // = 12.
                    return GoldBalanceHelper.updateBalance(
                        context,
                        GoldType.LOGIN_DAILY,
                        (baseGold!!.plus(bonusGold!!/2)).toString(),
                        isDouble,
                        timestamp
                    )
            }
            return GoldBalanceHelper.updateBalance(
                context,
                GoldType.LOGIN_DAILY,
                baseGold!!.toString(),
                isDouble,
                timestamp
            )
        }
        return null
    }
}
