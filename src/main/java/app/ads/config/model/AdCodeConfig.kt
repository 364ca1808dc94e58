package app.ads.config.model

import Oooo.oO0O0O0.Oooooo0.annotations.Alias

//广告代码配置类
class AdCodeConfig{
    @Alias("interstitialCodeId")
    private var interstitialCodeId:String = ""

    @Alias("preAdCodeId")
    private var preAdCodeId:String = ""

    @Alias("excitingAdCodeId")
    private var excitingAdCodeId:String = ""

    @Alias("bannerCodeId")
    private var bannerCodeId:String = ""

    @Alias("minAdCodeId")
    private var minAdCodeId:String = ""

    @Alias("sdkAppid")
    private var sdkAppid:String = ""
}
