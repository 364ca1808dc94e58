/*
 * Base request plus a timestamp field, which EcpmRequest and WxPayRequest extend.
 */
package app.ads.request

import com.google.gson.annotations.SerializedName

open class TimestampedRequest : BaseRequest() {
    @SerializedName("timestamp")
    private var timestamp: String = ""

    fun setTimestamp(timestamp: String) {
        this.timestamp = timestamp
    }
}
