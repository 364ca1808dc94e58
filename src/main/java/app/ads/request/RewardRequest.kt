package app.ads.request

import Oooo.oO0O0O0.Oooooo0.o0oo0000.o0OOo000

class RewardRequest : BaseRequest() {
    @o0OOo000("coins")
    private var coins: String = ""

    @o0OOo000("isDouble")
    private var isDouble: String = ""

    @o0OOo000("timestamp")
    private var timestamp: String = ""

    @o0OOo000("type")
    var type: String = ""

    fun setIsDouble(isDouble: String) {
        this.isDouble = isDouble
    }

    fun setTimestamp(timestamp: String) {
        this.timestamp = timestamp
    }

    fun setCoins(coins: String) {
        this.coins = coins
    }
}
