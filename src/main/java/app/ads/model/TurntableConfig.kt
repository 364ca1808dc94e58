/*
 * Holds turntable-reward settings that Gson fills from string fields; each override parses one
 * field with toIntOrNull and falls back to a fixed default, and the duration is always zero.
 */
package app.ads.model

import com.google.gson.annotations.SerializedName
import app.config2.Config
import kotlin.random.Random

data class TurntableConfig(
    @SerializedName("turntable_max") private val turntableMax: String? = null,
    @SerializedName("turntable_min") private val turntableMin: String? = null,
    @SerializedName("turntable_limit") private val turntableLimit: String? = null,
) : AdBase(), Config {
    override fun getDuration(): Long = 0L

    // Random amount between the configured minimum and maximum (defaults 20..30).
    override fun rollAmount(): Int {
        val max = turntableMax?.toIntOrNull() ?: 30
        val min = turntableMin?.toIntOrNull() ?: 20
        // Bounds fall back separately: min "25" alone rolls 25..30, but max "10" alone gives the
        // empty range 20..10, which random() rejects with an exception.
        return (min..max).random(Random)
    }

    override fun getLimit(): Int = turntableLimit?.toIntOrNull() ?: 30
}
