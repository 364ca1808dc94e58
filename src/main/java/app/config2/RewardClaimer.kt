package app.config2

import app.crypto.base64.Base64Decryptor
import app.util.ToastUtil
import com.mc.cpyr.running.common.bank.GoldType
import com.xandroidmw.zxctsoptic.R
import o0o000o0.o0oo0000.oOOOoOO0
import o0o000o0.o0oo0000.oOoOOOOO.o000OOO
import oO0Ooo.o0oo0000.o0oo0000.o0OOO000.ooOOo0OO

/**
 * 奖励领取请求执行器。
 */
internal class RewardClaimer(
    private val cb: GoldBalanceHelper.BalanceShowCallback
) {
    /**
     * 执行奖励领取请求（网络调用 + UI 更新）。
     */
    suspend fun claim(scope: oOOOoOO0) {
        try {
            val response = GoldBalanceHelper.coroutineScope.submitSignedRequest(cb.amountUnit, cb.channel)
            scope.ooOOo0OO(o000OOO.Ooooo00) {
                if (response.code == 200) {
                    GoldBalanceHelper.cachedAmount = response.amount
                    val todayGold = response.amountDay.toIntOrNull() ?: 0
                    GoldBalanceHelper.setBalance(GoldType.AMOUNT_DAY, todayGold)
                    GoldBalanceHelper.setBalance(GoldType.DAILY, response.daily)
                    GoldBalanceHelper.balanceLiveData.postValue(GoldBalanceHelper.cachedAmount)
                } else {
                    GoldBalanceHelper.analytics.log(
                        Base64Decryptor.decodeBase64(byteArrayOf(), 47) + response.result + Base64Decryptor.decodeBase64(byteArrayOf(), 127) + response.message + "]"
                    )
                }
                cb.callback.onResult(response)
                cb.dialog.dismissAllowingStateLoss()
                GoldBalanceHelper.isLoading.set(false)
            }
        } catch (e: Exception) {
            GoldBalanceHelper.isLoading.set(false)
            scope.ooOOo0OO(o000OOO.Ooooo00) {
                GoldBalanceHelper.analytics.log(
                    Base64Decryptor.decodeBase64(byteArrayOf(), 251) + e.message
                )
                ToastUtil.show(R.string.loq)
                cb.dialog.dismissAllowingStateLoss()
            }
        }
    }
}
