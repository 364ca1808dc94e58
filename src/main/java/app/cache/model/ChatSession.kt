package app.cache.model

import com.google.gson.annotations.SerializedName

// 会话数据类
data class ChatSession(
    @field:SerializedName("gid") val groupId : Int = 0,
    @field:SerializedName("pid") val peerId: String = "",
    @field:SerializedName("sessionIcon") val sessionIcon : String? = null, //会话的头像
    @field:SerializedName("sessionId") val sessionId : String? = null, //会话的id
    @field:SerializedName("sessionName") val sessionName: String? = null, //会话名称
    @field:SerializedName("minMsgTime") val minMsgTime : Int = 10,
    @field:SerializedName("maxMsgTime") val maxMsgTime : Int = 5
)
