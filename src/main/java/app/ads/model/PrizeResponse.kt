/*
 * Gson model for a response with a code, a message and an optional PrizeDetail holding a string
 * amount and three step integers.
 */
package app.ads.model

import com.google.gson.annotations.SerializedName

class PrizeResponse {
    @SerializedName("code")
    val code: Int = 0

    @SerializedName("timestamp")
    private val timestamp: String? = null

    @SerializedName("message")
    val message: String = ""

    @SerializedName("data")
    val data: PrizeDetail? = null

    /**
     * Every field is nullable with a null default, so keys missing from the JSON stay null.
     */
    data class PrizeDetail(
        @SerializedName("amount") val amount: String? = null,
        @SerializedName("step1") val step1: Int? = null,
        @SerializedName("step2") val step2: Int? = null,
        @SerializedName("step3") val step3: Int? = null
    )
}
