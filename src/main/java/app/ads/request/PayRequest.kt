package app.ads.request

import Oooo.oO0O0O0.Oooooo0.o0oo0000.o0OOo000

class PayRequest : BaseRequest() {
    @o0OOo000("coins")
    private var coins: String = ""

    @o0OOo000("openid")
    private var openId: String = ""

    @o0OOo000("package")
    private var packageName: String = ""

    fun setOpenId(openId: String) {
        this.openId = openId
    }

    fun setPackageName(packageName: String) {
        this.packageName = packageName
    }

    fun setCoins(coins: String) {
        this.coins = coins
    }
}
