/*
 * Holds ad configuration that Gson fills from the JSON keys named in @SerializedName, with each
 * string field keeping its initial value when its key is absent. Numeric settings are stored as
 * text and converted on every read, and each converting getter falls back to a fixed number when
 * the text is not an integer. The platform type is checked against decoded constants, and
 * setSdkType can replace the parsed value. The Baidu and Toutiao sub-configs stay null unless the
 * JSON supplies them.
 */
package app.ads.config.model

import com.google.gson.annotations.SerializedName
import app.auth.fragment.model.AppSettings.AppIdHolder
import app.auth.fragment.model.AppSettings.AppIdValue
import app.ads.config.model.Keyed as ConfigKey
import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder

class AdConfig {

    @SerializedName("appid")
    private var appId: String = ""

    @SerializedName("code")
    private var code: String = ""

    @SerializedName("appkey")
    private var appKey: String = ""

    @SerializedName("list_msg")
    private var listMsg: String = ""

    @ConfigKey("s1")
    private var slotS1: String = ""

    @ConfigKey("t1")
    private var slotT1: String = ""
    @SerializedName("video_back")
    private var videoBack: String = ""
    @SerializedName("video_base")
    private var videoBase: String = ""
    /**
     * 相关词条配置
     */
    @SerializedName("related_msg")
    private var relatedMsg: String = ""

    /**
     * 广告平台类型
     */
    @SerializedName("sdkType")
    private var sdkType: String = ""

    /**
     * 信息流广告配置
     */
    @SerializedName("useNewsAd")
    private var useNewsAd: String = StringDecoder.decode(byteArrayOf(), 150)

    /**
     * These defaults are decoded each time an instance is constructed, and the Int getters below
     * fall back if the decoded text is not an integer.
     */
    @SerializedName("newsFirstAd")
    private var newsFirstAd: String = StringDecoder.decode(byteArrayOf(), 200)

    @SerializedName("newsAdInterval")
    private var newsAdInterval: String = Base64Decryptor.decrypt(byteArrayOf(), 171)

    @SerializedName("newsFont")
    private var newsFont: String = StringDecoder.decode(byteArrayOf(), 30)

    /**
     * 百度平台配置
     */
    @SerializedName("baidu")
    private var baiduConfig: AppIdValue? = null

    /**
     * 头条平台配置
     */
    @SerializedName("tt")
    private var ttConfig: AppIdHolder? = null

    companion object {
        /**
         * Runs once, when the class is first initialized, before any instance exists.
         */
        init {
            // Decoded values are discarded
            Base64Decryptor.decrypt(byteArrayOf(), 118)
            StringDecoder.decode(byteArrayOf(), 187)
            StringDecoder.decode(byteArrayOf(), 22)
        }
    }

    /**
     * 获取listMsg.
     *
     * @return The listMsg.
     */
    fun getListMsg(): String = listMsg

    /**
     * 获取appKey.
     *
     * @return The appKey.
     */
    fun getAppKey(): String = appKey

    /**
     * 获取code.
     *
     * @return The code.
     */
    fun getCode(): String = code

    /**
     * 设置广告平台类型.
     *
     * @param sdkType 广告平台类型.
     */
    fun setSdkType(sdkType: String) {
        // Overrides the parsed type, which changes the results of isSdkTypeMatch, isSdkTypeValid
        // and toString.
        this.sdkType = sdkType
    }

    /**
     * 获取信息流需要要第一条广告.
     *
     * @return 第一条广告.
     */
    fun getNewsFirstAd(): Int {
        // For example, "4" gives 4, while "" or "x" gives 1.
        return newsFirstAd.toIntOrNull() ?: 1
    }

    /**
     * 获取百度配置.
     *
     * @return 百度配置.
     */
    fun getBaiduConfig(): AppIdValue? = baiduConfig

    /**
     * 获取广告平台类型.
     *
     * @return 广告平台类型.
     */
    fun getSdkType(): String = sdkType

    /**
     * 获取appid.
     *
     * @return The appid.
     */
    fun getAppId(): String = appId

    /**
     * 获取videoBase.
     *
     * @return The videoBase.
     */
    fun getVideoBase(): String = videoBase

    /**
     * 获取videoBack.
     *
     * @return The videoBack.
     */
    fun getVideoBack(): String = videoBack

    /**
     * 获取slotS1.
     *
     * @return The slotS1.
     */
    fun getSlotS1(): String = slotS1

    /**
     * 获取相关词条配置.
     *
     * @return The relatedMsg.
     */
    fun getRelatedMsg(): String = relatedMsg

    /**
     * 广告平台类型是否匹配
     */
    fun isSdkTypeMatch(): Boolean = sdkType == StringDecoder.decode(byteArrayOf(), 207)

    /**
     * 是否开启新闻信息流广告
     */
    fun isUseNewsAd(): Boolean {
        // Only text that parses to exactly 1 enables the ads. "1" and "01" both return true, but
        // "true" or " 1" return false.
        return useNewsAd.toIntOrNull() == 1
    }

    /**
     * 信息流字体大小
     */
    fun getNewsFont(): Int {
        // Non-numeric text gives 1, and any parsed value, including 0, is returned unchanged.
        return newsFont.toIntOrNull() ?: 1
    }

    /**
     * 信息流广告每隔几条显示一条广告
     */
    fun getNewsAdInterval(): Int {
        // For example, "5" means one ad every 5 items, and unparsable text means every 3. Zero or
        // negative values are not filtered here.
        return newsAdInterval.toIntOrNull() ?: 3
    }

    /**
     * 广告平台类型是否匹配
     */
    fun isSdkTypeValid(): Boolean {
        // Uses a different decoded constant than isSdkTypeMatch, so the two checks can disagree
        // for the same sdkType.
        return sdkType == Base64Decryptor.decrypt(byteArrayOf(), 5)
    }

    /**
     * 获取 slotT1.
     *
     * @return The slotT1.
     */
    fun getSlotT1(): String = slotT1

    override fun toString(): String {
        // Joins decoded labels with sdkType, appId, useNewsAd, newsFirstAd, newsAdInterval and
        // newsFont as raw text, then closes with "]". Slots, messages and the sub-configs are left
        // out.
        return "${Base64Decryptor.decrypt(byteArrayOf(), 13)}$sdkType${StringDecoder.decode(byteArrayOf(), 242)}$appId${Base64Decryptor.decrypt(byteArrayOf(), 65)}$useNewsAd${StringDecoder.decode(byteArrayOf(), 229)}$newsFirstAd${Base64Decryptor.decrypt(byteArrayOf(), 105)}$newsAdInterval${StringDecoder.decode(byteArrayOf(), 202)}$newsFont]"
    }
}
