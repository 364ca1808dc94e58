/*
 * Request adding openid and package to the timestamped base fields, like PayRequest but without
 * coins.
 */
package app.ads.request

import com.google.gson.annotations.SerializedName

class WxPayRequest : TimestampedRequest() {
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
}
