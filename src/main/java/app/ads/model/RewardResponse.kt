package app.ads.model

import com.google.gson.annotations.SerializedName

/**
 * The withdraw options of the coins API (coins/Coinscfg): each a [RewardConfig] with the gold it
 * costs ("coins") and the cash it pays ("money").
 */
class RewardResponse {
    @SerializedName("code")
    val code: Int = 0

    @SerializedName("res")
    val result: Int = 0

    @SerializedName("message")
    val message: String = ""

    @SerializedName("timestamp")
    private val timestamp: String? = null

    @SerializedName("data")
    private val data: List<RewardConfig>? = null

    fun getData(): List<RewardConfig>? = data
}
