/*
 * Payment request adding coins, openid and package to the base fields, each empty until its setter
 * runs.
 */
package app.ads.request

import com.google.gson.annotations.SerializedName

class PayRequest : BaseRequest() {
    @SerializedName("coins")
    private var coins: String = ""

    @SerializedName("openid")
    private var openId: String = ""

    @SerializedName("package")
    private var packageName: String = ""

    fun setOpenId(openId: String) {
        this.openId = openId
    }

    fun setPackageName(packageName: String) {
        this.packageName = packageName
    }

    /**
     * Coins stay a string here, so no numeric check happens.
     */
    fun setCoins(coins: String) {
        this.coins = coins
    }
}
