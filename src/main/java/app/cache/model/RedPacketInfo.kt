/*
 * Models a red packet summary read from JSON: a ticket count, a description, reward amounts,
 * withdrawal history and an exchange value. equals and hashCode cover the same five fields, so
 * equal objects hash alike. toString lists the fields between decoded text pieces.
 */
package app.cache.model

import com.google.gson.annotations.SerializedName
import app.crypto.builder.BuilderStringDecoder
import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder
import java.util.Objects

class RedPacketInfo {
    @SerializedName("redTicket")
    val redTicket: Int = 0
    @SerializedName("redDesc")
    private val redDesc: String = ""
    @SerializedName("amountList")
    val amountList: List<RewardInfo>? = null
    @SerializedName("withdrawHistory")
    val withdrawHistory: List<TransactionRecord>? = null
    @SerializedName("exchange")
    val exchange: Double = 0.0

    /**
     * Lists are compared through their own equals, and two null lists count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RedPacketInfo) return false
        // exchange is compared with Double.compare, so NaN equals NaN and 0.0 differs from -0.0,
        // which is consistent with Double.hashCode.
        return redTicket == other.redTicket &&
                redDesc == other.redDesc &&
                amountList == other.amountList &&
                withdrawHistory == other.withdrawHistory &&
                java.lang.Double.compare(exchange, other.exchange) == 0
    }

    /**
     * Uses a 31-multiplier chain in the same field order as equals, and Objects.hashCode gives 0
     * for a null list; with redTicket 1 and the other four terms 0, the result is 31^4 = 923521.
     */
    override fun hashCode(): Int {
        var result = redTicket
        result = result * 31 + Objects.hashCode(redDesc)
        result = result * 31 + Objects.hashCode(amountList)
        result = result * 31 + Objects.hashCode(withdrawHistory)
        return result * 31 + exchange.hashCode()
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(Base64Decryptor.decrypt(byteArrayOf(), 28)).append(redTicket)
            .append(Base64Decryptor.decrypt(byteArrayOf(), 198)).append(redDesc)
            .append(StringDecoder.decode(byteArrayOf(), 50)).append(amountList)
            .append(Base64Decryptor.decrypt(byteArrayOf(), 175)).append(withdrawHistory)
            .append(Base64Decryptor.decrypt(byteArrayOf(), 40)).append(exchange)
        // The filled builder goes with a one-byte array and a number to
        // BuilderStringDecoder.finish, whose return value becomes the text.
        return BuilderStringDecoder.finish(byteArrayOf(-5), 210, builder)
    }

}
