/*
 * Holds ad code identifiers that Gson fills from the JSON keys named in each SerializedName
 * annotation; a field whose key is absent keeps its empty-string default.
 */
package app.ads.config.model

import com.google.gson.annotations.SerializedName

//广告代码配置类
class AdCodeConfig{
    @SerializedName("interstitialCodeId")
    private var interstitialCodeId:String = ""

    @SerializedName("preAdCodeId")
    private var preAdCodeId:String = ""

    @SerializedName("excitingAdCodeId")
    private var excitingAdCodeId:String = ""

    @SerializedName("bannerCodeId")
    private var bannerCodeId:String = ""

    @SerializedName("minAdCodeId")
    private var minAdCodeId:String = ""

    @SerializedName("sdkAppid")
    private var sdkAppid:String = ""
}
