/*
 * Holds bonus settings read from JSON keys prefixed "bonus_". All four are kept as nullable
 * strings and parsed only when asked for. Each accessor falls back to a fixed default when its
 * string is missing or is not a valid number, so callers always get a number.
 */
package app.ads.model

import app.config2.Config
import com.google.gson.annotations.SerializedName
import app.crypto.builder.BuilderStringDecoder
import app.crypto.base64.Base64Decryptor
import kotlin.random.Random
import app.strings.lookup.codes.decoder.StringDecoder

class BonusConfig : AdBase(), Config {
    @SerializedName("bonus_max") private var max: String? = null

    @SerializedName("bonus_min") private var min: String? = null
    @SerializedName("bonus_limit") private var limit: String? = null

    @SerializedName("bonus_times") private var times: String? = null

    /**
     * "90" gives 90, while null or "1.5" fails toLongOrNull and gives 600.
     */
    override fun duration(): Long = times?.toLongOrNull() ?: 600L

    /**
     * Draws a uniform integer from min..max inclusive, so the defaults give 20 to 30, eleven
     * values. If min is greater than max, the range is empty and random throws.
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
     * With no valid "bonus_limit", the limit is 10.
     */
    override fun getLimit(): Int = limit?.toIntOrNull() ?: 10

    override fun equals(other: Any?): Boolean {
        return this === other || other is BonusConfig && (max == other.max && min == other.min && limit == other.limit && times == other.times)
    }

    override fun hashCode(): Int {
        var result = max?.hashCode() ?: 0
        result = 31 * result + (min?.hashCode() ?: 0)
        result = 31 * result + (limit?.hashCode() ?: 0)
        result = 31 * result + (times?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Interleaves decoder output with the raw field strings, where null prints as "null".
        // BuilderStringDecoder then turns the builder into the returned text.
        val builder = StringBuilder()
            .append(Base64Decryptor.decrypt(byteArrayOf(), 3)).append(max)
            .append(Base64Decryptor.decrypt(byteArrayOf(), 220)).append(min)
            .append(Base64Decryptor.decrypt(byteArrayOf(), 109)).append(limit)
            .append(StringDecoder.decode(byteArrayOf(), 42)).append(times)
        return BuilderStringDecoder.build(byteArrayOf(), 21, builder)
    }
}
