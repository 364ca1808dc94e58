/*
 * Models the token and profile fields of a WeChat user reply, mapped by Gson through the
 * SerializedName keys, on top of BaseResponse's error fields. Every field is a mutable var with a
 * default, so an instance built with no arguments, as WxAuthCallback does, holds defaults until it
 * is filled. toString builds one string from decoded labels and all fourteen fields. equals and
 * hashCode cover the same fourteen fields, so they stay consistent; the inherited errcode and
 * errmsg take part in neither.
 */
package app.wechat.login.model

import com.google.gson.annotations.SerializedName
import app.crypto.builder.BuilderStringDecoder
import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder

/**
 * sex defaults to 1, and both timestamps are non-null Longs defaulting to 0, unlike the other
 * fields, which are nullable.
 */
class WxUserInfo(
    @field:SerializedName("access_token")
    var accessToken: String? = "",
    @field:SerializedName("expires_in")
    var expiresIn: Int? = 0,
    @field:SerializedName("refresh_token")
    var refreshToken: String? = "",
    @field:SerializedName("openid")
    var openId: String? = "",
    @field:SerializedName("scope")
    var scope: String? = "",
    @field:SerializedName("unionid")
    var unionId: String? = "",
    @field:SerializedName("nickname")
    var nickname: String? = "",
    @field:SerializedName("sex")
    var sex: Int? = 1,
    @field:SerializedName("headimgurl")
    var headImgUrl: String? = "",
    @field:SerializedName("province")
    var province: String? = "",
    @field:SerializedName("city")
    var city: String? = "",
    @field:SerializedName("country")
    var country: String? = "",
    @field:SerializedName("createdTime")
    var createdTime: Long = 0L,
    @field:SerializedName("updateTime")
    var updateTime: Long = 0L
) : BaseResponse() {
    /**
     * Each label is decoded at call time and followed by its field's value, in declaration order.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(Base64Decryptor.decrypt(byteArrayOf(), 177)).append(accessToken)
            .append(StringDecoder.decode(byteArrayOf(), 215)).append(expiresIn)
            .append(StringDecoder.decode(byteArrayOf(), 116)).append(refreshToken)
            .append(StringDecoder.decode(byteArrayOf(), 199)).append(openId)
            .append(StringDecoder.decode(byteArrayOf(), 19)).append(scope)
            .append(Base64Decryptor.decrypt(byteArrayOf(), 138)).append(unionId)
            .append(StringDecoder.decode(byteArrayOf(), 147)).append(nickname)
            .append(Base64Decryptor.decrypt(byteArrayOf(), 166)).append(sex)
            .append(StringDecoder.decode(byteArrayOf(), 38)).append(headImgUrl)
            .append(StringDecoder.decode(byteArrayOf(), 146)).append(province)
            .append(Base64Decryptor.decrypt(byteArrayOf(), 203)).append(city)
            .append(StringDecoder.decode(byteArrayOf(), 139)).append(country)
            .append(StringDecoder.decode(byteArrayOf(), 94)).append(createdTime)
            .append(StringDecoder.decode(byteArrayOf(), 113)).append(updateTime)
        // The filled builder is passed to decodeBuilder together with its own byte array and
        // number, and whatever that returns is the result.
        return BuilderStringDecoder.decodeBuilder(byteArrayOf(112), 89, builder)
    }

    override fun hashCode(): Int {
        // On a nullable value, hashCode gives 0 for null, so null fields hash without throwing.
        // Each following step multiplies the running value by 31 before adding the next field, so
        // field order changes the result.
        var result = accessToken.hashCode()
        result = 31 * result + expiresIn.hashCode()
        result = 31 * result + refreshToken.hashCode()
        result = 31 * result + openId.hashCode()
        result = 31 * result + scope.hashCode()
        result = 31 * result + unionId.hashCode()
        result = 31 * result + nickname.hashCode()
        result = 31 * result + sex.hashCode()
        result = 31 * result + headImgUrl.hashCode()
        result = 31 * result + province.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + createdTime.hashCode()
        result = 31 * result + updateTime.hashCode()
        return result
    }

    /**
     * Fields are compared with !=, which is null-safe structural equality, so two nulls match; the
     * first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WxUserInfo) return false

        if (accessToken != other.accessToken) return false
        if (expiresIn != other.expiresIn) return false
        if (refreshToken != other.refreshToken) return false
        if (openId != other.openId) return false
        if (scope != other.scope) return false
        if (unionId != other.unionId) return false
        if (nickname != other.nickname) return false
        if (sex != other.sex) return false
        if (headImgUrl != other.headImgUrl) return false
        if (province != other.province) return false
        if (city != other.city) return false
        if (country != other.country) return false
        if (createdTime != other.createdTime) return false
        if (updateTime != other.updateTime) return false

        return true
    }
}
