/*
 * Adds the saved user id and API token to a BaseRequest as Gson-named fields, each read at
 * construction.
 */
package app.cache.model

import com.google.gson.annotations.SerializedName
import app.config3.ConfigStore

// 用于存储用户账号信息的类
class UserAccount : BaseRequest() {
    /**
     * Empty when ConfigStore.load() yields nothing.
     */
    @field:SerializedName("userid")
    private val userId: String = ConfigStore.load()?.userId ?: ""

    @field:SerializedName("apiToken")
    private val apiToken: String = ConfigStore.load()?.apiToken ?: ""
}
