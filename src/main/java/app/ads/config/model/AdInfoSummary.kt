/*
 * Builds a one-line text summary of an AdConfig by joining its getter values with decoded label
 * strings from TextDecoder and StringDecoder placed between them.
 */
package app.ads.config.model

import support.text.TextDecoder
import app.strings.lookup.codes.decoder.StringDecoder

//广告信息配置摘要类
class AdInfoSummary(val info:AdConfig){
    override fun toString(): String {
        // Each getter result is guarded with an elvis operator, so a null value adds nothing
        // instead of the text null, and the label order stays fixed whatever is missing.
        return StringBuilder().append(TextDecoder.decode(byteArrayOf(), 37)).append(info.getAppId()
            ?: "").append(StringDecoder.decode(byteArrayOf(), 38)).append(info.getCode()
            ?: "").append(TextDecoder.decode(byteArrayOf(), 68)).append(info.getAppKey()
            ?: "").append(TextDecoder.decode(byteArrayOf(), 179)).append(info.getListMsg()
            ?: "").append(',').append(StringDecoder.decode(byteArrayOf(), 12)).append(info.getSlotS1()
            ?: "").append(TextDecoder.decode(byteArrayOf(), 191)).append(info.getSlotT1()
            ?: "").append(',').append(TextDecoder.decode(byteArrayOf(), 246)).append(info.getVideoBack()
            ?: "").append(StringDecoder.decode(byteArrayOf(), 120)).append(info.getVideoBase() ?: "").append(TextDecoder.decode(byteArrayOf(), 117))
            .append(info.getRelatedMsg() ?: "").append(')').toString()
    }
}
