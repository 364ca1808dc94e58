/*
 * Handles the WeChat login result. When the result is 200 and an openId is present, it sends a
 * request through the login handler dialog's view model and observes it with BindResultObserver.
 * Any other result shows a toast asking the user to log in first.
 */
package app.mine.action

import app.util.ToastUtil
import com.mc.cpyr.wxsdk.WXManager

class WeChatLoginCallback(
    val loginHandler: WeixinLoginHandler
) : WXManager.Callback {

    override fun onWxLoginResult(result: Int, userInfo: WxUserInfo?) {
        if (result == 200) {
            EventReporter.getInstance().reportEvent01()
            // A 200 result with no openId still reports event 01 but sends no request.
            if (userInfo?.openId != null) {
                val dialog = loginHandler.dialog
                val openid = userInfo?.openId ?: ""
                val viewModel = dialog.viewModel
                ViewModelRequests.launchRequest(viewModel, null, ConfigResponseHolder(viewModel, openid, null), 1, null)
                    .observe(dialog, BindResultObserver(dialog))
            }
        } else {
            ToastUtil.showMessage("微信登录失败，提现请先微信登录")
        }
    }
}
