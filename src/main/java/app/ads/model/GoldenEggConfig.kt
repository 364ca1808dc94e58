/*
 * Holds golden-egg settings from three "goldenEgg_" JSON keys. There is no duration setting, so
 * duration is fixed at 0. The limit defaults to 3, and each roll draws from the min..max range,
 * which defaults to 20..30.
 */
package app.ads.model

import app.config2.Config
import com.google.gson.annotations.SerializedName
import app.crypto.builder.BuilderStringDecoder
import kotlin.random.Random
import app.strings.lookup.codes.decoder.StringDecoder

class GoldenEggConfig : AdBase(), Config {
    @SerializedName("goldenEgg_max") private var max: String? = null
    @SerializedName("goldenEgg_limit") private var limit: String? = null
    @SerializedName("goldenEgg_min") private var min: String? = null
    /**
     * Unparseable bounds fall back to 30 and 20. min must not exceed max, or random throws on the
     * empty range.
     */
    override fun rollAmount(): Int {
        val maxValue = max
            ?.toIntOrNull()
            ?: 30

        val minValue = min
            ?.toIntOrNull()
            ?: 20

        // generate random int amount in range
        return (minValue..maxValue).random(Random.Default)
    }

    /**
     * "5" gives 5, while null or "x" gives 3.
     */
    override fun getLimit(): Int = limit?.toIntOrNull() ?: 3

    /**
     * Returns 0 whatever the JSON holds.
     */
    override fun duration(): Long = 0L

    override fun equals(other: Any?): Boolean {
        // Compares max, min and limit as raw strings, which is the same set hashCode mixes.
        return this === other ||
                ((other is GoldenEggConfig) &&
                        (max == other.max &&
                                (min == other.min) &&
                                limit == other.limit))
    }

    override fun hashCode(): Int {
        var result = max?.hashCode() ?: 0
        result = 31 * result + (min?.hashCode() ?: 0)
        result = 31 * result + (limit?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Joins decoder text with max, min and limit, then finishes through buildWithSuffix.
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 107)).append(max)
            .append(StringDecoder.decode(byteArrayOf(), 210)).append(min)
            .append(StringDecoder.decode(byteArrayOf(), 187)).append(limit)
        return BuilderStringDecoder.buildWithSuffix(byteArrayOf(-34), 247, builder)
    }
}
