package app.cache.model

import com.google.gson.annotations.SerializedName

/** The result of a red-packet withdrawal (redPackUser/v5/withdraw): the message the wallet shows. */
class WithdrawInfo {
    @SerializedName("message")
    val message: String? = null
}
