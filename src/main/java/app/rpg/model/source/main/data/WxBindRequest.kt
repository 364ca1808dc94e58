package app.rpg.model.source.main.data

import app.cache.model.ClientInfo
import app.config3.ConfigStore
import com.google.gson.annotations.SerializedName

/** The request of redPackUser/v5/bind_wx: the signed-in user and the WeChat account to bind to it. */
class WxBindRequest(
    @SerializedName("head") private val head: String,
    @SerializedName("nickName") private val nickName: String,
    @SerializedName("openid") private val openId: String,
) : ClientInfo() {
    @SerializedName("userid") private val userId: String = ConfigStore.load()?.userId ?: ""
    @SerializedName("apiToken") private val apiToken: String = ConfigStore.load()?.apiToken ?: ""

    fun build(): String = sign()
}
