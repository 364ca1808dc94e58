package app.running.core.data.model

import app.config2.GoldBalanceHelper
import com.mc.cpyr.running.common.bank.GoldType
import java.util.Date

data class Quota(
    val timestamp: Long = Date().time,
    // Falls back to 30 when no answer-gold configuration is available
    val limit: Int = GoldBalanceHelper.getLimitSource(GoldType.ANSWER)?.dailyLimit() ?: 30,

    var used: Int = 0,
    var spent: Int = 0,
    var remaining: Int = 0,
) {
    /** The day's answer limit, under the name the session store reads it by. */
    val total: Int
        get() = limit

    /** The right answers towards the page's five (its receive button), under the name the count texts read them by. */
    val playedCount: Int
        get() = remaining
}
