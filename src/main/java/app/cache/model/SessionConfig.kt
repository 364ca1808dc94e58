/*
 * Describes one session's message queue: its id, icon, name, a nullable list of records, and
 * interval bounds that default to 1 and 3. Those defaults stay in place when Gson parses JSON that
 * lacks the keys, because the class has a no-argument constructor. Equality and hashing cover all
 * six fields.
 */
package app.cache.model

import com.google.gson.annotations.SerializedName

/**
 * 消息队列内容
 */
class SessionConfig {
    /**
     * 最大间隔时长
     */
    @SerializedName("maxMsgTime")
    var maxMsgTime :Int = 3
    /**
     * 最小间隔时长
     */
    @SerializedName("minMsgTime")
    var minMsgTime :Int = 1
    /**
     * 消息队列记录
     */
    @SerializedName("queue")
    var queue: List<MessageRecord?>? = null
    /**
     * 会话头像
     */
    @SerializedName("sessionIcon")
    var sessionIcon: String? = null
    /**
     * 会话ID
     */
    @SerializedName("sessionId")
    var sessionId: String? = null
    /**
     * 会话名称
     */
    @SerializedName("sessionName")
    var sessionName: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionConfig) return false
        // Compares queue with List equality, so two configs match only when their records are
        // equal element by element in the same order; two null queues also match.
        return maxMsgTime == other.maxMsgTime && minMsgTime == other.minMsgTime && queue == other.queue && sessionIcon == other.sessionIcon && sessionId == other.sessionId && sessionName == other.sessionName
    }

    /**
     * Null fields add 0; with the defaults and every nullable field null, the steps give 3, 94,
     * 2914, 90334, 2800354, 86810974.
     */
    override fun hashCode(): Int {
        var result = maxMsgTime
        result = 31 * result + minMsgTime
        result = 31 * result + (queue?.hashCode() ?: 0)
        result = 31 * result + (sessionIcon?.hashCode() ?: 0)
        result = 31 * result + (sessionId?.hashCode() ?: 0)
        result = 31 * result + (sessionName?.hashCode() ?: 0)
        return result
    }

    /**
     * Follows the same pattern as RewardInfo.toString: helper-produced labels precede each field,
     * and the builder is passed to a helper for the final string.
     */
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
