package app.ads.model

import Oooo.oO0O0O0.Oooooo0.o0oo0000.o0OOo000

class NewsPresenter {
    @o0OOo000("res")
    val result: Int = 0

    @o0OOo000("code")
    val code: Int = 0

    @o0OOo000("timestamp")
    private val timestamp: String? = null

    @o0OOo000("message")
    val message: String = ""

    @o0OOo000("data")
    val data: List<RewardItem>? = null

    open class RewardItem {
        @o0OOo000("money")
        val money: String = ""

        @o0OOo000("coins")
        val coins: String = ""

        @o0OOo000("times")
        private val times: String = ""
    }
}
