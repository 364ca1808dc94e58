/*
 * Gson model for a response with numeric status fields, a message and an optional list of
 * RewardItem entries whose money, coins and times stay unparsed strings.
 */
package app.ads.model

import com.google.gson.annotations.SerializedName

class NewsPresenter {
    @SerializedName("res")
    val result: Int = 0

    @SerializedName("code")
    val code: Int = 0

    @SerializedName("timestamp")
    private val timestamp: String? = null

    @SerializedName("message")
    val message: String = ""

    /**
     * Null when the JSON has no data key, so callers must check before iterating.
     */
    @SerializedName("data")
    val data: List<RewardItem>? = null

    open class RewardItem {
        @SerializedName("money")
        val money: String = ""

        @SerializedName("coins")
        val coins: String = ""

        @SerializedName("times")
        private val times: String = ""
    }
}
