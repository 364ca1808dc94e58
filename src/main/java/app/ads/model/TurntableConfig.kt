package app.ads.model

import Oooo.oO0O0O0.Oooooo0.o0oo0000.o0OOo000
import app.config2.Config
import kotlin.random.Random

data class TurntableConfig(
    @o0OOo000("turntable_max") private val turntableMax: String? = null,
    @o0OOo000("turntable_min") private val turntableMin: String? = null,
    @o0OOo000("turntable_limit") private val turntableLimit: String? = null,
) : AdBase(), Config {
    override val duration: Long
        get() = 0L

    // Random amount between the configured minimum and maximum (defaults 20..30).
    override fun rollAmount(): Int {
        val max = turntableMax?.toIntOrNull() ?: 30
        val min = turntableMin?.toIntOrNull() ?: 20
        return (min..max).random(Random)
    }

    override fun getLimit(): Int = turntableLimit?.toIntOrNull() ?: 30
}
