/*
 * Receives the WeChat login result for the wallet screen. Code 200 with a non-null openId records
 * one event and starts WalletLoadCoroutine in the view model's scope with the avatar URL, nickname
 * and openId. Any other outcome records a different event and starts nothing.
 */
package app.wallet.ui.item

import app.cache.event.EventCache
import app.util3.ScopeUtil
import app.wallet.viewmodel.WalletLoadCoroutine
import app.wallet.viewmodel.WalletViewModel
import app.wechat.login.model.WxUserInfo
import com.mc.cpyr.rpg.main.ui.wallet.WalletFragment
import com.mc.cpyr.wxsdk.WXManager
import oO0O0O0.oo00OOOO.o000OOO

class PayCallback(
    private val fragment: WalletFragment
) : WXManager.Callback {

    override fun onResult(i: Int, wxUserInfo: WxUserInfo?) {
        if (i == 200 && wxUserInfo != null && wxUserInfo.openId != null) {
            EventCache.sendValueEvent(o000OOO.oOooo0O(byteArrayOf(), 106))

            val 广告计数 = WalletFragment.placeholderValue

            val WalletViewModel = fragment.viewModel as WalletViewModel
            // A missing avatar URL or nickname is passed on as an empty string rather than null.
            val string = wxUserInfo.headImgUrl ?: ""
            val string2 = wxUserInfo.nickname ?: ""
            // openId was null-checked in the branch condition above.
            val openId = wxUserInfo.openId!!

            ScopeUtil.launchInScope(WalletViewModel, WalletLoadCoroutine(
                WalletViewModel, string, string2, openId))
        } else {
            EventCache.sendValueEvent(o000OOO.oOooo0O(byteArrayOf(), 72))
        }
    }
}
