package base.wechat.sdk.login.model.entity

import com.google.gson.annotations.SerializedName

/**
 * The WeChat authorisation info that WXManager.requestAuth reads (as JSON) from the app's auth call
 * and hands to its AuthCallback: the answer's code and message, as the app's other responses carry them.
 */
class AuthInfo {
    @SerializedName("code")
    var code: Int = 0

    @SerializedName("message")
    var message: String? = null
}
