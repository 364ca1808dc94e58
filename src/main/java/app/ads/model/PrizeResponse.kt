package app.ads.model

import Oooo.oO0O0O0.Oooooo0.o0oo0000.o0OOo000

class PrizeResponse {
    @o0OOo000("code")
    val code: Int = 0

    @o0OOo000("timestamp")
    private val timestamp: String? = null

    @o0OOo000("message")
    val message: String = ""

    @o0OOo000("data")
    val data: PrizeDetail? = null

    data class PrizeDetail(
        @o0OOo000("amount") val amount: String? = null,
        @o0OOo000("step1") val step1: Int? = null,
        @o0OOo000("step2") val step2: Int? = null,
        @o0OOo000("step3") val step3: Int? = null
    )
}
