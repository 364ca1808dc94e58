package app.cache.model

import Oooo.oO0O0O0.Oooooo0.o0oo0000.o0OOo000

// 交易明细
data class TransactionRecord(
    @field:o0OOo000("date") val date: String = "",
    @field:o0OOo000("amount") val amount: String = "",
    @field:o0OOo000("desc") val desc: String = ""
)
