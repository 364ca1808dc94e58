/*
 * Models a withdraw reply filled by Gson. Public getters with private setters mean that values
 * come from deserialization, not from callers. Each "withdrawHistory" entry becomes a
 * WithdrawRecord. The outer class does not override equals, so two responses compare by identity.
 * Records compare by all four of their fields.
 */
package app.ads.model

import com.google.gson.annotations.SerializedName
import app.crypto.builder.BuilderStringDecoder
import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder

class WithdrawResponse {
    @SerializedName("code") var code: Int = 0
        private set
    @SerializedName("daily") var daily: Int = 0
        private set
    /**
     * Stays null when the key is absent, unlike the scalar fields, which keep non-null defaults.
     */
    @SerializedName("withdrawHistory") var withdrawHistory: List<WithdrawRecord>? = null
        private set
    /**
     * Reads the JSON key "res", not "result".
     */
    @SerializedName("res") var result: Int = 0
        private set
    @SerializedName("message") var message: String = ""
        private set
    /**
     * Gson builds this through the no-arg constructor, so this decoded default survives when
     * "amountDay" is missing.
     */
    @SerializedName("amountDay") var amountDay: String = StringDecoder.decode(byteArrayOf(), 49)
        private set
    @SerializedName("amount") var amount: Int = 0
        private set
    /**
     * Private with no accessor, so nothing outside this class can read it.
     */
    @SerializedName("timestamp") private var timestamp: String? = null

    class WithdrawRecord {
        @SerializedName("date") var date: String? = null
            private set
        @SerializedName("amount") var amount: String? = null
            private set
        @SerializedName("desc") var description: String? = null
            private set
        /**
         * It has no public accessor, yet it still takes part in equals, hashCode and toString.
         */
        @SerializedName("orderId") private var orderId: String? = null

        /**
         * Two records are equal only when date, amount, description and orderId all match,
         * including both being null.
         */
        override fun equals(other: Any?): Boolean {
            return this === other ||
                    (other is WithdrawRecord &&
                            date == other.date &&
                            amount == other.amount &&
                            description == other.description &&
                            orderId == other.orderId)
        }

        override fun hashCode(): Int {
            // Uses the same four fields as equals, with the 31 multiplier and null counted as 0.
            var result = date?.hashCode() ?: 0
            result = 31 * result + (amount?.hashCode() ?: 0)
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + (orderId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // Alternates decoder text with each field, and nulls appear as "null".
            val builder = StringBuilder()
                .append(Base64Decryptor.decrypt(byteArrayOf(), 127))
                .append(date)
                .append(StringDecoder.decode(byteArrayOf(), 213)).append(amount)
                .append(Base64Decryptor.decrypt(byteArrayOf(), 44)).append(description)
                .append(Base64Decryptor.decrypt(byteArrayOf(), 211)).append(orderId)
            return BuilderStringDecoder.build(byteArrayOf(), 152, builder)
        }
    }
}
