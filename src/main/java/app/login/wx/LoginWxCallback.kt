/*
 * Handles the WeChat login result for LoginFragment. On success it hides loading, logs an event
 * and passes avatar, nickname and openId to the view model's loginSync for the server login. On
 * failure it logs a different event, shows a toast and hides loading.
 */
package app.login.wx

import app.debug.EventDispatcher
import app.crypto.base64.Base64Decryptor
import app.wechat.login.model.WxUserInfo
import app.util.ext.ui.UiExt
import app.main.ui.login.page.viewmodel.LoginViewModel
import com.mc.cpyr.rpg.main.ui.login.LoginFragment
import com.mc.cpyr.wxsdk.WXManager
import oO0O0O0.oo00OOOO.o000OOO

class LoginWxCallback(val loginFragment: LoginFragment): WXManager.Callback {
    override fun onLoginResult(code: Int, userInfo: WxUserInfo?) {
        // A 200 code still counts as failure when userInfo or its openId is null.
        if (code == 200 && userInfo != null && userInfo.openId != null) {
            loginFragment.hideLoading()
            EventDispatcher.logEvent(Base64Decryptor.decodeBase64(byteArrayOf(), 225))
            // A missing avatar or nickname becomes an empty string, so loginSync gets non-null
            // values for both.
            var wxAvatar = userInfo.headImgUrl ?: ""
            var wxNickname = userInfo.nickname ?: ""
            (loginFragment.viewModel as LoginViewModel).let {
                // 微信登录成功，调用服务端登录
                it.loginSync(wxAvatar, wxNickname, userInfo.openId!!)
            }
        } else {
            EventDispatcher.logEvent(Base64Decryptor.decodeBase64(byteArrayOf(), 79))
            UiExt.showToast(loginFragment, o000OOO.oOooo0O(byteArrayOf(), 57))
            loginFragment.hideLoading()
        }
    }
}
