/*
 * Holds bubble settings from JSON keys prefixed "bubble_", stored as nullable strings. Duration,
 * roll range and limit are parsed on each call, and any missing or non-numeric value yields a
 * default. Equality and hashing use the raw strings, so "05" and "5" differ even though both parse
 * to 5.
 */
package app.ads.model

import app.config2.Config
import com.google.gson.annotations.SerializedName
import app.crypto.builder.BuilderStringDecoder
import app.crypto.base64.Base64Decryptor
import kotlin.random.Random
import app.strings.lookup.codes.decoder.StringDecoder

class BubbleConfig : AdBase(), Config {
    @SerializedName("bubble_times") private var times: String? = null
    @SerializedName("bubble_max") private var max: String? = null
    @SerializedName("bubble_limit") private var limit: String? = null
    @SerializedName("bubble_min") private var min: String? = null

    /**
     * With no valid "bubble_times", the duration is 120.
     */
    override fun duration(): Long = times?.toLongOrNull() ?: 120L

    /**
     * Picks uniformly in min..max inclusive, for example 20..30 by default. A min above max leaves
     * an empty range, and random then throws.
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

    override fun getLimit(): Int = limit?.toIntOrNull() ?: 10

    override fun equals(other: Any?): Boolean {

        return this === other || other is BubbleConfig && max == other.max && min == other.min && limit == other.limit && times == other.times
    }

    override fun hashCode(): Int {
        // Mixes the same four fields that equals compares, in order, with null hashing to 0.
        var result = max?.hashCode() ?: 0
        result = 31 * result + (min?.hashCode() ?: 0)
        result = 31 * result + (limit?.hashCode() ?: 0)
        result = 31 * result + (times?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Decoder output separates the field values, and the result is finished by buildWithSuffix
        // with a one-byte array.
        val builder = StringBuilder()
            .append(Base64Decryptor.decrypt(byteArrayOf(), 133))
            .append(max)
            .append(StringDecoder.decode(byteArrayOf(), 161)).append(min)
            .append(Base64Decryptor.decrypt(byteArrayOf(), 247)).append(limit)
            .append(StringDecoder.decode(byteArrayOf(), 42)).append(times)
        return BuilderStringDecoder.buildWithSuffix(byteArrayOf(-35), 244, builder)
    }
}
