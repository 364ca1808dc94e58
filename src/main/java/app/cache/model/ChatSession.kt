package app.cache.model

import Oooo.oO0O0O0.Oooooo0.o0oo0000.o0OOo000

// 会话数据类
data class ChatSession(
    @field:o0OOo000("gid") val groupId : Int = 0,
    @field:o0OOo000("pid") val peerId: String = "",
    @field:o0OOo000("sessionIcon") val sessionIcon : String? = null, //会话的头像
    @field:o0OOo000("sessionId") val sessionId : String? = null, //会话的id
    @field:o0OOo000("sessionName") val sessionName: String? = null, //会话名称
    @field:o0OOo000("minMsgTime") val minMsgTime : Int = 10,
    @field:o0OOo000("maxMsgTime") val maxMsgTime : Int = 5
)
