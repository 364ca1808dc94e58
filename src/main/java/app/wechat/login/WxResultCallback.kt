package app.wechat.login

import app.wechat.login.model.WxUserInfo
import app.wxapi.auth.AuthResult
import app.wxapi.auth.AuthResultListener
import com.mc.cpyr.wxsdk.WXManager

/**
 * The answer to the user-info request that WxAuthCallback makes after a WeChat sign-in: fills
 * [userInfo] from the signed-in user's fields, keeps the signed-in flag and hands the user to the
 * WXManager's login listener (200), or tells it the request failed (-104, as WxAuthCallback does).
 */
class WxResultCallback(val wxManager: WXManager, val userInfo: WxUserInfo) : AuthResultListener {
    override fun onAuthResult(auth: AuthResult?) {
        val user = auth?.userInfo
        if (auth?.code == 1 && user != null) {
            userInfo.openId = user["openid"]
            userInfo.unionId = user["unionid"]
            userInfo.nickname = user["nickname"]
            userInfo.headImgUrl = user["headimgurl"]
            wxManager.saveLoggedIn(true)
            WXManager.loggedIn.value = true
            wxManager.loginListener?.onResult(200, userInfo)
        } else {
            WXManager.logger.debug("user info failed [" + auth?.message + "]")
            wxManager.loginListener?.onResult(-104, null)
        }
    }
}
