package app.ads.config.model

import Oooo.oO0O0O0.Oooooo0.annotations.Alias
import support.text.TextDecoder
import app.strings.lookup.codes.decoder.StringDecoder

//tab配置类
class AdTabConfig{
    class Tab(
        @Alias("type")
        val type:String = "",
        @Alias("sdkType")
        val sdkType:String = "",
        @Alias("sdkAppid")
        val sdkAppid:String = "",
        @Alias("sdkCode")
        val sdkCode:String = "",
        @Alias("promoteld")
        val promoteId:String = ""
    ) {
        // promoteId takes no part in equality
        override fun equals(other: Any?): Boolean {
            if (other is Tab) {
                return type == other.type
                        && sdkType == other.sdkType
                        && sdkAppid == other.sdkAppid
                        && sdkCode == other.sdkCode
            }
            return super.equals(other)
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = result * 31 + sdkType.hashCode()
            result = result * 31 + sdkAppid.hashCode()
            return result * 31 + sdkCode.hashCode()
        }

        override fun toString(): String {
            return StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 87)).append(type)
                .append(TextDecoder.decode(byteArrayOf(), 82)).append(sdkType)
                .append(StringDecoder.decode(byteArrayOf(), 172)).append(sdkAppid)
                .append(TextDecoder.decode(byteArrayOf(), 252)).append(sdkCode)
                .append(StringDecoder.decode(byteArrayOf(), 21))
                .append(promoteId)
                .append(TextDecoder.decode(byteArrayOf(), 208))
                .toString()
        }
    }
    @Alias("tab1")
    val tab1:Tab? = null
    @Alias("tab2")
    val tab2:Tab? = null
    @Alias("tab3")
    val tab3:Tab? = null

    @Alias("tab4")
    val tab4:Tab? = null

    companion object{
        val BASE = StringDecoder.decode(byteArrayOf(), 54)
        val TYPE_NONE = TextDecoder.decode(byteArrayOf(), 8)

        val TYPE_BASE = StringDecoder.decode(byteArrayOf(), 182)
        val TYPE_FZX_CP = TextDecoder.decode(byteArrayOf(), 9)
        val TYPE_EXTRA = TextDecoder.decode(byteArrayOf(), 43)
        val TYPE_OTHER = TextDecoder.decode(byteArrayOf(), 218)
    }
}
