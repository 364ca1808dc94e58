/*
 * Carries one event report that Gson fills from JSON keys. Two fields start from decoder results
 * at construction, and the helper methods parse actionType or compare the counters with decoded
 * strings. equals and hashCode cover all four fields, and toString hands its assembled text to
 * BuilderStringDecoder.
 */
package app.config

import com.google.gson.annotations.SerializedName
import app.crypto.base64.Base64Decryptor
import app.crypto.builder.BuilderStringDecoder
import app.strings.lookup.codes.decoder.StringDecoder

/**
 * 事件上报数据，字段由 JSON 反序列化填充
 *
 * @property atCounter      对应 atCtr
 * @property atTime         对应 atTime
 * @property reportCounter  对应 reportCtr
 * @property actionType     对应 actType
 */
class EventReport {

    @SerializedName("atCtr")
    var atCounter: String? = null
        private set

    @SerializedName("atTime")
    var atTime: Long = 0
        private set

    @SerializedName("reportCtr")
    var reportCounter: String? = Base64Decryptor.decodeBase64(byteArrayOf(), 219)
        private set

    @SerializedName("actType")
    var actionType: String = Base64Decryptor.decodeBase64(byteArrayOf(), 80)
        private set

    /** 解析失败时返回 0 */
    fun getActionTypeAsInt(): Int {
        return try {
            // For example, "12" gives 12, while "1.5" or "99999999999" (beyond Int range) throws
            // and falls through to 0.
            actionType.toInt()
        } catch (e: Exception) {
            0
        }
    }

    /**
     * This is a plain equality test against the decoder's result, so a null atCounter matches only
     * a null result.
     */
    fun hasAtCounter(): Boolean = atCounter == StringDecoder.decode(byteArrayOf(), 6)

    fun hasReportCounter(): Boolean = reportCounter == Base64Decryptor.decodeBase64(byteArrayOf(), 93)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is EventReport
            && atCounter == other.atCounter
            && atTime == other.atTime
            && reportCounter == other.reportCounter
            && actionType == other.actionType
    }

    override fun hashCode(): Int {
        // Fields are folded in equals' order with multiplier 31, and null strings contribute 0, so
        // reports that are equal hash alike.
        return (((atCounter?.hashCode() ?: 0) * 31 + atTime.hashCode()) * 31 +
            (reportCounter?.hashCode() ?: 0)) * 31 + actionType.hashCode()
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(Base64Decryptor.decodeBase64(byteArrayOf(), 238)).append(atCounter)
            .append(StringDecoder.decode(byteArrayOf(), 212)).append(atTime)
            .append(Base64Decryptor.decodeBase64(byteArrayOf(), 183)).append(reportCounter)
            .append(Base64Decryptor.decodeBase64(byteArrayOf(), 10)).append(actionType)
        // The assembled builder, a byte array and a key are passed to BuilderStringDecoder, and
        // its return value becomes the final text.
        return BuilderStringDecoder.completeWith(byteArrayOf(), 245, builder)
    }
}
