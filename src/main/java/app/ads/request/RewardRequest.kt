/*
 * Reward request adding coins, isDouble, timestamp and type to the base fields.
 */
package app.ads.request

import com.google.gson.annotations.SerializedName

class RewardRequest : BaseRequest() {
    @SerializedName("coins")
    private var coins: String = ""

    @SerializedName("isDouble")
    private var isDouble: String = ""

    @SerializedName("timestamp")
    private var timestamp: String = ""

    /**
     * Unlike the other fields, type has a public getter and setter.
     */
    @SerializedName("type")
    var type: String = ""

    fun setIsDouble(isDouble: String) {
        this.isDouble = isDouble
    }

    /**
     * Holds its own timestamp, as this class extends BaseRequest directly.
     */
    fun setTimestamp(timestamp: String) {
        this.timestamp = timestamp
    }

    fun setCoins(coins: String) {
        this.coins = coins
    }
}
