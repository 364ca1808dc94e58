package app.cache.model

import Oooo.oO0O0O0.Oooooo0.o0oo0000.o0OOo000
import app.config3.ConfigStore

// 用于存储用户账号信息的类
class UserAccount : BaseRequest() {
    @field:o0OOo000("userid")
    private val userId: String = ConfigStore.load()?.userId ?: ""

    @field:o0OOo000("apiToken")
    private val apiToken: String = ConfigStore.load()?.apiToken ?: ""
}
