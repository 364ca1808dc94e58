/*
 * Describes up to four tab slots that Gson reads from the keys tab1 to tab4, each a Tab holding a
 * type, SDK type, app id, code and promote id. Tab equality and hashing use only the first four
 * fields, so two tabs differing only in promote id count as the same, for example as set members
 * or map keys. The companion holds decoded type constants.
 */
package app.ads.config.model

import com.google.gson.annotations.SerializedName
import support.text.TextDecoder
import app.strings.lookup.codes.decoder.StringDecoder

//tab配置类
class AdTabConfig{
    class Tab(
        @SerializedName("type")
        val type:String = "",
        @SerializedName("sdkType")
        val sdkType:String = "",
        @SerializedName("sdkAppid")
        val sdkAppid:String = "",
        @SerializedName("sdkCode")
        val sdkCode:String = "",
        @SerializedName("promoteld")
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
            // Reached only when other is not a Tab, so the inherited reference comparison gives
            // false.
            return super.equals(other)
        }

        /**
         * Mixes the same four fields as equals with a multiplier of 31, keeping equal tabs at
         * equal hashes; promoteId stays out.
         */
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
    /**
     * Each tab stays null when its key is missing from the JSON.
     */
    @SerializedName("tab1")
    val tab1:Tab? = null
    @SerializedName("tab2")
    val tab2:Tab? = null
    @SerializedName("tab3")
    val tab3:Tab? = null

    @SerializedName("tab4")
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
