/*
 * Holds the extra turntable reward settings as strings read by Gson, and parses them lazily to
 * supply the daily limit and a random reward amount. The defaults are a limit of 3 and a roll
 * range of 30 to 50, used whenever a field is absent or not an integer.
 */
package app.ads.model

import com.google.gson.annotations.SerializedName
import app.config2.Config
import app.crypto.base64.Base64Decryptor
import app.crypto.builder.BuilderStringDecoder
import app.strings.lookup.codes.decoder.StringDecoder
import kotlin.random.Random

class TurntableExtraConfig : AdBase(), Config {
    @SerializedName("turntableExtra_max")
    private var max: String? = null

    @SerializedName("turntableExtra_limit")
    private var limit: String? = null

    @SerializedName("turntableExtra_min")
    private var min: String? = null

    override fun getDuration(): Long = 0

    /**
     * A value such as "2.5" fails toIntOrNull and falls back to 3, not 2.
     */
    override fun getLimit(): Int = limit?.toIntOrNull() ?: 3

    override fun rollAmount(): Int {
        val maxVal = max?.toIntOrNull() ?: 50
        val minVal = min?.toIntOrNull() ?: 30
        // Each call draws afresh, so two calls on the same object can return different amounts.
        return (minVal..maxVal).random(Random)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TurntableExtraConfig) return false
        return max == other.max &&
                min == other.min &&
                limit == other.limit
    }

    override fun hashCode(): Int {
        // Mixes the same three raw strings that equals compares, with null counting as 0, so equal
        // objects always hash alike.
        var result = max?.hashCode() ?: 0
        result = 31 * result + (min?.hashCode() ?: 0)
        result = 31 * result + (limit?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(Base64Decryptor.decodeBase64(byteArrayOf(), 207))
            .append(max)
            .append(Base64Decryptor.decodeBase64(byteArrayOf(), 237))
            .append(min)
            .append(StringDecoder.decode(byteArrayOf(), 182))
            .append(limit)
        // Unlike the other settings classes, this one ends with the keyed builder variant, which
        // takes a one-byte array and a binary constant.
        return BuilderStringDecoder.decodeKeyedAndBuild(byteArrayOf(120), 0b01010001, builder)
    }
}
