package app.ads.config.model

import support.text.TextDecoder
import app.strings.lookup.codes.decoder.StringDecoder

//广告信息配置摘要类
class AdInfoSummary(val info:AdConfig){
    override fun toString(): String {
        return StringBuilder().append(TextDecoder.decode(byteArrayOf(), 37)).append(info.appId
            ?: "").append(StringDecoder.decode(byteArrayOf(), 38)).append(info.code
            ?: "").append(TextDecoder.decode(byteArrayOf(), 68)).append(info.appKey
            ?: "").append(TextDecoder.decode(byteArrayOf(), 179)).append(info.listMsg
            ?: "").append(',').append(StringDecoder.decode(byteArrayOf(), 12)).append(info.slotS1
            ?: "").append(TextDecoder.decode(byteArrayOf(), 191)).append(info.slotT1
            ?: "").append(',').append(TextDecoder.decode(byteArrayOf(), 246)).append(info.videoBack
            ?: "").append(StringDecoder.decode(byteArrayOf(), 120)).append(info.videoBase ?: "").append(TextDecoder.decode(byteArrayOf(), 117))
            .append(info.relatedMsg ?: "").append(')').toString()
    }
}
