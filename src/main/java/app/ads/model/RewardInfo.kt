package app.ads.model

import com.google.gson.annotations.SerializedName
import app.crypto.base64.Base64Decryptor

class RewardInfo {
    @SerializedName("amount")
    var amount: Int = 0
        private set

    @SerializedName("amountDay")
    var amountDay: String = Base64Decryptor.decodeBase64(byteArrayOf(), 45)
        private set

    @SerializedName("res")
    var result: Int = 0
        private set

    @SerializedName("timestamp")
    var timestamp: String? = null
        private set

    @SerializedName("code")
    var code: Int = 0
        private set

    @SerializedName("num")
    var num: Int = 0
        private set

    @SerializedName("message")
    var message: String = ""
        private set

    /** The gold this reward gave (the server's "coins"). */
    @SerializedName("coins")
    var coin: String = ""
        private set

    /** The reward's timestamp, which names it when it is doubled (RewardObserver -> DoubleValueDialog). */
    fun total(): String = timestamp ?: ""

    @JvmField
    var displayText: String = Base64Decryptor.decodeBase64(byteArrayOf(), 211)
}
