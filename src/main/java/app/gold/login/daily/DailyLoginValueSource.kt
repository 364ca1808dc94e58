/*
 * Reads one daily-login number chosen by kind, so a single class serves as the source of all three
 * values in DailyLoginGoldViewModel.
 */
package app.gold.login.daily

import app.config2.GoldBalanceHelper
import app.ads.model.LoginDailyConfig
import com.mc.cpyr.running.common.bank.GoldType

/**
 * kind 为 0 时读取 extra，为 1 时读取 days，为 2 时读取当前用户的 loginDay
 */
class DailyLoginValueSource(
    val kind: Int
) : Function0<Int?> {
    override fun invoke(): Int? {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if the LOGIN_DAILY limit source is not a
                // LoginDailyConfig; a null extra yields null.
                val goldConfig : LoginDailyConfig = GoldBalanceHelper.getLimitSource(GoldType.LOGIN_DAILY,) as LoginDailyConfig
                return goldConfig.extra?.toInt()
            }

            1 -> {
                val goldConfig : LoginDailyConfig = GoldBalanceHelper.getLimitSource(GoldType.LOGIN_DAILY) as LoginDailyConfig
                return goldConfig.days?.toInt()
            }

            2 -> {
                return GoldBalanceHelper.currentUser?.loginDay
            }
        }
        // Any kind other than 0, 1 or 2 ends here with an exception.
        throw NullPointerException()
    }

    companion object {
        val bonusSource = DailyLoginValueSource(0)
        val baseSource = DailyLoginValueSource(1)
        val thresholdSource = DailyLoginValueSource(2)
    }
}
