/*
 * Holds a user's login record as parsed from JSON: the ticket count, token, ids, nickname, head
 * and user type. hasCredentials and isNewUser are read-only checks over those fields. equals,
 * hashCode and toString go over all eight fields in the same order. openId, nickName and head are
 * var and can be changed after parsing, while the other fields keep their parsed values.
 */
package app.cache.model

import com.google.gson.annotations.SerializedName
import app.crypto.builder.BuilderStringDecoder
import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder
import java.util.Objects

/**
 * 用户信息 — 对应 JSON: { redTicket, apiToken, isNew, userid, openid, nickName, head, userType }
 */
class UserInfo2 {
    @SerializedName("redTicket")
    val redTicket: Int = 0
    @SerializedName("apiToken")
    val apiToken: String = ""
    @SerializedName("isNew")
    private val isNew: String = ""
    @SerializedName("userid")
    val userId: String = ""
    /**
     * Unlike the other strings this field is nullable, so a JSON null stays null here.
     */
    @SerializedName("openid")
    var openId: String? = ""
    @SerializedName("nickName")
    var nickName: String = ""
    @SerializedName("head")
    var head: String = ""

    /**
     * Gson builds the object through its no-argument constructor, so this decoded default is set
     * first. A userType key in the JSON then overwrites it.
     */
    @SerializedName("userType")
    private val userType: String = StringDecoder.decode(byteArrayOf(), 7)

    /**
     * Both userId and apiToken must be non-empty; either one empty gives false.
     */
    fun hasCredentials(): Boolean =
        userId.isNotEmpty() && apiToken.isNotEmpty()

    /**
     * Only an exact, case-sensitive match with the decoded value returns true.
     */
    fun isNewUser(): Boolean = isNew == Base64Decryptor.decrypt(byteArrayOf(), 138)

    /**
     * Every field is compared with ==, which is null-safe, so a null openId on either side is
     * handled.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserInfo2) return false
        return redTicket == other.redTicket &&
                apiToken == other.apiToken &&
                isNew == other.isNew &&
                userId == other.userId &&
                openId == other.openId &&
                nickName == other.nickName &&
                head == other.head &&
                userType == other.userType
    }

    /**
     * Keeps the order of equals; Int arithmetic wraps silently. With redTicket 1 and every other
     * term 0, 31^7 = 27512614111 wraps to 1742810335.
     */
    override fun hashCode(): Int {
        var result = redTicket
        result = result * 31 + Objects.hashCode(apiToken)
        result = result * 31 + Objects.hashCode(isNew)
        result = result * 31 + Objects.hashCode(userId)
        result = result * 31 + Objects.hashCode(openId)
        result = result * 31 + Objects.hashCode(nickName)
        result = result * 31 + Objects.hashCode(head)
        result = result * 31 + Objects.hashCode(userType)
        return result
    }

    /**
     * Appends each field, apiToken included, after a decoded text piece. The builder is then
     * passed to BuilderStringDecoder.build, whose return value becomes the text.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(Base64Decryptor.decrypt(byteArrayOf(), 104)).append(redTicket)
            .append(Base64Decryptor.decrypt(byteArrayOf(), 54)).append(apiToken)
            .append(StringDecoder.decode(byteArrayOf(), 156)).append(isNew)
            .append(Base64Decryptor.decrypt(byteArrayOf(), 100)).append(userId)
            .append(StringDecoder.decode(byteArrayOf(), 102)).append(openId)
            .append(Base64Decryptor.decrypt(byteArrayOf(), 147)).append(nickName)
            .append(StringDecoder.decode(byteArrayOf(), 97)).append(head)
            .append(Base64Decryptor.decrypt(byteArrayOf(), 121)).append(userType)
        return BuilderStringDecoder.build(byteArrayOf(), 51, builder)
    }
}
