/*
 * Gson body for user profile data: head, nickName and openid plus every field inherited from
 * ClientInfo.
 */
package app.cache.model

import app.config3.ConfigStore
import com.google.gson.annotations.SerializedName

class UserInfo(
    @SerializedName("head") private val head: String,
    @SerializedName("nickName") private val nickName: String,
    @SerializedName("openid") private val openid: String
) : ClientInfo() {
    /**
     * Empty when ConfigStore holds no saved config.
     */
    @SerializedName("userid") private var userId: String = ConfigStore.load()?.userId ?: ""
    @SerializedName("apiToken") private var apiToken: String = ConfigStore.load()?.apiToken ?: ""
}
