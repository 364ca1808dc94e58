/*
 * Maps login-daily settings from strings. The times value serves both as the duration and as the
 * switch between the days and extra counts.
 */
package app.ads.model

import app.config2.Config
import com.google.gson.annotations.SerializedName

data class LoginDailyConfig(
    @SerializedName("loginDaily_days")
    val days: String? = null,
    @SerializedName("loginDaily_extra")
    val extra: String? = null,
    @SerializedName("loginDaily_limit")
    private val limit: String? = null,
    @SerializedName("loginDaily_times")
    private val times: String? = null,
) : AdBase(), Config {
    /**
     * Here times is read as a Long and in getCount as an Int, so "7" gives a duration of 7 and
     * also selects extra.
     */
    override fun getDuration() = times?.toLongOrNull() ?: 0L

    override fun getCount(): Int {
        // When times is 7, the extra value is used instead of days
        return if ((times?.toIntOrNull() ?: 0) == 7) {
            // A missing extra gives 0, while a missing days below gives 50.
            extra?.toIntOrNull() ?: 0
        } else {
            days?.toIntOrNull() ?: 50
        }
    }

    override fun getLimit() = limit?.toIntOrNull() ?: 1
}
