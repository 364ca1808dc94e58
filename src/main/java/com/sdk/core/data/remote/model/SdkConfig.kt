/*
 * Holds SDK settings read from JSON through Gson annotations, all kept as strings. The four news
 * settings start from decoded defaults and are read through getters that parse them as integers,
 * each with a fixed fallback. Two fields carry FieldKey instead of SerializedName.
 */
package com.sdk.core.data.remote.model

import com.common.text.codec.bytes.ByteDecoder
import com.google.gson.annotations.SerializedName
import app.strings.lookup.codes.decoder.StringDecoder

class SdkConfig {

    @SerializedName("sdkType")
    var sdkType: String = ""

    @SerializedName("appid")
    val appId: String = ""

    @SerializedName("code")
    val code: String = ""

    @SerializedName("appkey")
    val appKey: String = ""

    @SerializedName("list_msg")
    val listMsg: String = ""

    @FieldKey("s1")
    val tokenS1: String = ""

    @FieldKey("t1")
    val tokenT1: String = ""

    @SerializedName("video_back")
    val videoBack: String = ""

    @SerializedName("video_base")
    val videoBase: String = ""

    @SerializedName("related_msg")
    val relatedMsg: String = ""

    @SerializedName("useNewsAd")
    private val useNewsAd: String = ByteDecoder.decode(byteArrayOf(), 179)

    @SerializedName("newsFirstAd")
    private val newsFirstAd: String = ByteDecoder.decode(byteArrayOf(), 111)

    @SerializedName("newsAdInterval")
    private val newsAdInterval: String = ByteDecoder.decode(byteArrayOf(), 94)

    @SerializedName("newsFont")
    private val newsFont: String = StringDecoder.decode(byteArrayOf(), 209)

    companion object {
        init {
            // 预先解码字符串，结果未使用
            StringDecoder.decode(byteArrayOf(), 142)
            ByteDecoder.decode(byteArrayOf(), 219)
            StringDecoder.decode(byteArrayOf(), 88)
        }
    }

    /**
     * Non-integer text falls back: "5" gives 5, while "" or "x" gives 1 here, 3 for the interval
     * and 1 for the font.
     */
    fun getNewsFirstAd() = newsFirstAd.toIntOrNull() ?: 1
    fun getNewsAdInterval() = newsAdInterval.toIntOrNull() ?: 3
    fun getNewsFont() = newsFont.toIntOrNull() ?: 1
    /**
     * True only when the value parses to exactly 1; "2" or non-numeric text gives false.
     */
    val isUseNewsAd: Boolean
        get() = 1 == (useNewsAd.toIntOrNull() ?: 0)

    /**
     * Exact, case-sensitive match of sdkType against a decoded string; isSdkType does the same
     * against another one.
     */
    val hasSdkType: Boolean
        get() = sdkType == ByteDecoder.decode(byteArrayOf(), 181)

    val isSdkType: Boolean
        get() = sdkType == StringDecoder.decode(byteArrayOf(), 190)

    /**
     * Interleaves decoded labels with sdkType, appId and the four raw news strings, then ends with
     * ']'; the other fields are left out.
     */
    override fun toString(): String {
        return buildString {
            append(ByteDecoder.decode(byteArrayOf(), 163))
            append(sdkType)
            append(ByteDecoder.decode(byteArrayOf(), 216))
            append(appId)
            append(ByteDecoder.decode(byteArrayOf(), 212))
            append(useNewsAd)
            append(StringDecoder.decode(byteArrayOf(), 6))
            append(newsFirstAd)
            append(ByteDecoder.decode(byteArrayOf(), 187))
            append(newsAdInterval)
            append(ByteDecoder.decode(byteArrayOf(), 187))
            append(newsFont)
            append(']')
        }
    }
}
