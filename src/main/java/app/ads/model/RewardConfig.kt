package app.ads.model

import Oooo.oO0O0O0.Oooooo0.o0oo0000.o0OOo000
import app.config2.Config

data class RewardConfig(
    @o0OOo000("times") private val durationSeconds: String? = null,
    @o0OOo000("money") private val moneyLimit: String? = null,
    @o0OOo000("coins") private val maxCoins: String? = null
) : AdBase(), Config {
    override val duration: Long
        get() = durationSeconds?.toLongOrNull() ?: 600L

    override fun rollAmount(): Int {
        return maxCoins?.toIntOrNull() ?: 100000
    }

    override fun getLimit(): Int {
        return moneyLimit?.toIntOrNull() ?: 5
    }
}
