/*
 * Handles an authorization result. A code of 1 starts a user-info update through SocialManager,
 * wrapping an empty WxUserInfo and this manager in a WxResultCallback. Any other result, including
 * a null one, logs its message, shows it in a toast when a context is still held, and reports -104
 * to the login listener.
 */
package app.wechat.login

import android.widget.Toast
import app.crypto.base64.Base64Decryptor
import com.mc.cpyr.wxsdk.WXManager
import com.vimedia.social.SocialManager
import app.wechat.login.model.WxUserInfo
import app.wxapi.auth.AuthResult
import app.wxapi.auth.AuthResultListener
import app.strings.lookup.codes.decoder.StringDecoder

class WxAuthCallback(val wxManager: WXManager) : AuthResultListener {
    override fun onAuthResult(auth: AuthResult?) {
        WXManager.logger.debug(Base64Decryptor.decrypt(byteArrayOf(), 208) + auth + "]")
        // A null auth fails this check, since null == 1 is false, so it takes the failure branch:
        // no toast, but -104 is still reported.
        if (auth?.code == 1) {
            val userInfo = WxUserInfo()
            SocialManager.getInstance()
                .updateUserInfo(
                    1,
                    WxResultCallback(wxManager, userInfo)
                )
        } else {
            WXManager.logger.debug(StringDecoder.decode(byteArrayOf(), 21) + auth?.message + "]")
            auth?.let { authResult ->
                wxManager.contextRef.get()?.let {
                    Toast.makeText(it, authResult.message, Toast.LENGTH_SHORT).show()
                }
            }
            // report the failed authorization to the login listener
            wxManager.loginListener?.onResult(-104, null)
        }
    }

}
