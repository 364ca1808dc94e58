/*
 * Gson model exposing code, message and the nullable videoDaily string; result, timestamp and the
 * untyped data list are private and unread here.
 */
package app.ads.model

import com.google.gson.annotations.SerializedName

class VideoResponse {
    @SerializedName("res")
    private val result: Int = 0

    @SerializedName("code")
    val code: Int = 0

    @SerializedName("timestamp")
    private val timestamp: String? = null

    @SerializedName("message")
    val message: String = ""

    @SerializedName("videoDaily")
    val videoDaily: String? = null

    @SerializedName("data")
    private val data: List<Any>? = null
}
