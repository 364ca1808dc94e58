/*
 * Holds one chat message as a Room row. Its property names serve as the column names, and the
 * JsonField annotations give the Gson keys, which equal the property names except for messageId,
 * serialised as mid. equals and hashCode use every property, not only the sessionId and messageId
 * primary key. So two rows for the same message that differ only in read state or notify state are
 * unequal. toString interleaves decoded labels with the property values and hands the builder to
 * BuilderDecoder for the final text.
 */
package app.cache.model

import app.crypto.base64.Base64Decryptor
import app.crypto.text.BuilderDecoder
import com.google.gson.annotations.SerializedName as JsonField
import com.mc.cpyr.rgp.model.data.MsgReadState
import app.strings.lookup.codes.decoder.StringDecoder
import androidx.room.Entity

/** A chat message, kept by Room (AppDataBase) under its session and message id. */
@Entity(primaryKeys = ["sessionId", "messageId"])
class MessageRecord (
    //消息id
    @field:JsonField(
        "mid"
    ) var messageId: Int = 0,
    // 消息头
    @field:JsonField(
        "head"
    ) var head: String = "",
    //消息内容
    @field:JsonField(
        "message"
    ) var message: String = "",
    //名称
    @field:JsonField(
        "name"
    ) var name: String = "",
    //消息类型
    @field:JsonField(
        "type"
    ) var type: String = "",
    //session 消息所属session目标id
    @field:JsonField(
        "sessionId"
    ) var sessionId: String = "",
    //是否已读
    @set:JvmName("setIsRead")
    @field:JsonField(
        "isRead"
    ) var isRead: Int = MsgReadState.DEFAULT.state,
    //消息时间
    @field:JsonField(
        "msgTime"
    ) var msgTime: Long = System.currentTimeMillis(),
    //通知状态
    @field:JsonField(
        "notifyState"
    ) var notifyState: Int = 0,
    //最小消息时间
    @field:JsonField(
        "minMsgTime"
    ) var minMsgTime: Int = 2,
    //最大消息时间
    @field:JsonField(
        "maxMsgTime"
    ) var maxMsgTime: Int = 3,
) {
    /**
     * All eleven properties are compared, the same set that hashCode folds in, so equal records
     * always produce equal hash codes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageRecord) return false

        if (messageId != other.messageId) return false
        if (head != other.head) return false
        if (message != other.message) return false
        if (name != other.name) return false
        if (type != other.type) return false
        if (sessionId != other.sessionId) return false
        if (isRead != other.isRead) return false
        if (msgTime != other.msgTime) return false
        if (notifyState != other.notifyState) return false
        if (minMsgTime != other.minMsgTime) return false
        if (maxMsgTime != other.maxMsgTime) return false

        return true
    }

    /**
     * Folds each property into a running value with multiplier 31, starting from messageId. For
     * example, with messageId = 1 and an empty head, the second step gives 31 * 1 + 0 = 31.
     */
    override fun hashCode(): Int {
        var result = messageId
        result = 31 * result + (head?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (sessionId?.hashCode() ?: 0)
        result = 31 * result + isRead
        // Long.hashCode XORs the high and low 32 bits, so timestamps that differ only in their
        // upper bits still change the result.
        result = 31 * result + msgTime.hashCode()
        result = 31 * result + notifyState
        result = 31 * result + minMsgTime
        result = 31 * result + maxMsgTime
        return result
    }

    /**
     * Each append pair puts a label, decoded from a byte array and a key, in front of one property
     * value, in declaration order.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(Base64Decryptor.decodeBase64(byteArrayOf() ,183)).append(messageId)
            .append(StringDecoder.decode(byteArrayOf() ,70)).append(head)
            .append(Base64Decryptor.decodeBase64(byteArrayOf() ,37)).append(message)
            .append(Base64Decryptor.decodeBase64(byteArrayOf() ,49)).append(name)
            .append(StringDecoder.decode(byteArrayOf() ,234)).append(type)
            .append(StringDecoder.decode(byteArrayOf() ,210)).append(sessionId)
            .append(StringDecoder.decode(byteArrayOf() ,68)).append(isRead)
            .append(StringDecoder.decode(byteArrayOf() ,16)).append(msgTime)
            .append(Base64Decryptor.decodeBase64(byteArrayOf() ,123)).append(notifyState)
            .append(Base64Decryptor.decodeBase64(byteArrayOf() ,176)).append(minMsgTime)
            .append(Base64Decryptor.decodeBase64(byteArrayOf() ,94)).append(maxMsgTime)
        // The returned string comes from BuilderDecoder, which receives the finished builder
        // together with one more byte array and key.
        return BuilderDecoder.appendDecoded(byteArrayOf() ,74, builder)
    }


}
