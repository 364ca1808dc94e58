/*
 * Gson model of a withdrawal reply: success flag, message, red ticket count, and optional amount
 * and history lists that stay null when absent.
 */
package app.cache.model

import com.google.gson.annotations.SerializedName

data class ApiResult(
    @SerializedName("withdrawSucc") private var succeeded: Boolean = false,
    @SerializedName("withdrawMessage") val message: String = "",
    @SerializedName("redTicket") val redTicket: Int = 0,
    @SerializedName("amountList") private val amountList: List<RewardInfo>? = null,
    @SerializedName("withdrawHistory") private val withdrawHistory: List<TransactionRecord>? = null
)
