package app.ads.model

import com.google.gson.annotations.SerializedName
import app.config2.Config

data class RewardConfig(
    @SerializedName("times") private val durationSeconds: String? = null,
    @SerializedName("money") private val moneyLimit: String? = null,
    @SerializedName("coins") private val maxCoins: String? = null
) : AdBase(), Config {
    override fun getDuration(): Long = durationSeconds?.toLongOrNull() ?: 600L

    override fun rollAmount(): Int {
        return maxCoins?.toIntOrNull() ?: 100000
    }

    /** As a withdraw option (coins/Coinscfg): the gold it costs. */
    val coins: String?
        get() = maxCoins

    /** As a withdraw option: the cash it pays. */
    val money: String?
        get() = moneyLimit

    override fun getLimit(): Int {
        return moneyLimit?.toIntOrNull() ?: 5
    }
}
