package app.cache.model

import Oooo.oO0O0O0.Oooooo0.o0oo0000.o0OOo000

/**
 * 消息队列内容
 */
class SessionConfig {
    /**
     * 最大间隔时长
     */
    @o0OOo000("maxMsgTime")
    var maxMsgTime :Int = 3
    /**
     * 最小间隔时长
     */
    @o0OOo000("minMsgTime")
    var minMsgTime :Int = 1
    /**
     * 消息队列记录
     */
    @o0OOo000("queue")
    var queue: List<MessageRecord?>? = null
    /**
     * 会话头像
     */
    @o0OOo000("sessionIcon")
    var sessionIcon: String? = null
    /**
     * 会话ID
     */
    @o0OOo000("sessionId")
    var sessionId: String? = null
    /**
     * 会话名称
     */
    @o0OOo000("sessionName")
    var sessionName: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionConfig) return false
        return maxMsgTime == other.maxMsgTime && minMsgTime == other.minMsgTime && queue == other.queue && sessionIcon == other.sessionIcon && sessionId == other.sessionId && sessionName == other.sessionName
    }

    override fun hashCode(): Int {
        var result = maxMsgTime
        result = 31 * result + minMsgTime
        result = 31 * result + (queue?.hashCode() ?: 0)
        result = 31 * result + (sessionIcon?.hashCode() ?: 0)
        result = 31 * result + (sessionId?.hashCode() ?: 0)
        result = 31 * result + (sessionName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(oO0O0O0.oo00OOOO.o000OOO.oOooo0O(byteArrayOf(), 192)).append(maxMsgTime)
            .append(oO0O0O0.oo00OOOO.o000OOO.oOooo0O(byteArrayOf(), 123)).append(minMsgTime)
            .append(Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 163)).append(queue)
            .append(Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 40)).append(sessionIcon)
            .append(Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 165)).append(sessionId)
            .append(Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 249)).append(sessionName)
        return Oooo.oOO0oOoO.Oooooo0.o0oo0000.o0oo0000.oO0OO0oo(byteArrayOf(), 234, builder)
    }
}
