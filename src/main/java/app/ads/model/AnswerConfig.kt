/*
 * Holds answer-reward settings that Gson fills from string fields; each override parses one field
 * with toIntOrNull and falls back to a fixed default, and the duration is always zero.
 */
package app.ads.model

import com.google.gson.annotations.SerializedName
import app.config2.Config
import kotlin.random.Random

data class AnswerConfig(
    @SerializedName("answer_max") private val answerMax: String? = null,
    @SerializedName("answer_min") private val answerMin: String? = null,
    @SerializedName("answer_limit") private val answerLimit: String? = null,
    @SerializedName("answer_extra_max") private val answerExtraMax: String? = null,
    @SerializedName("answer_extra_min") private val answerExtraMin: String? = null,
) : AdBase(), Config {
    override fun getDuration(): Long = 0L

    // Random amount between the configured minimum and maximum (defaults 20..30).
    override fun rollAmount(): Int {
        val max = answerMax?.toIntOrNull() ?: 30
        val min = answerMin?.toIntOrNull() ?: 20
        // Bounds fall back separately: min "25" alone rolls 25..30, but max "10" alone gives the
        // empty range 20..10, which random() rejects with an exception.
        return (min..max).random(Random)
    }

    override fun getLimit(): Int = answerLimit?.toIntOrNull() ?: 30
}
