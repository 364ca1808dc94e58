package app.cache.model

import com.google.gson.annotations.SerializedName

// 交易明细
data class TransactionRecord(
    @field:SerializedName("date") val date: String = "",
    @field:SerializedName("amount") val amount: String = "",
    @field:SerializedName("desc") val desc: String = ""
)
