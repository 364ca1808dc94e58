/*
 * Submits a reward claim for the callback's amount unit and channel, then applies the outcome on
 * the main thread. On a 200 code it updates GoldBalanceHelper's cached amount, daily balances and
 * live data; for any response it then delivers the response, dismisses the dialog and clears the
 * shared loading flag.
 */
package app.config2

import app.crypto.base64.Base64Decryptor
import app.util.ToastUtil
import com.mc.cpyr.running.common.bank.GoldType
import com.xandroidmw.zxctsoptic.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 奖励领取请求执行器。
 */
internal class RewardClaimer(
    private val cb: GoldBalanceHelper.BalanceShowCallback
) {
    /**
     * 执行奖励领取请求（网络调用 + UI 更新）。
     */
    suspend fun claim(scope: CoroutineScope) {
        try {
            // The request runs in the caller's coroutine context, and any exception it throws goes
            // to the catch block.
            val response = GoldBalanceHelper.coroutineScope.value.submitSignedRequest(cb.amountUnit, cb.channel)
            scope.launch(Dispatchers.Main) {
                if (response.code == 200) {
                    GoldBalanceHelper.cachedAmount = response.amount
                    // A non-numeric amountDay such as "abc" is stored as 0 instead of failing.
                    val todayGold = response.amountDay.toIntOrNull() ?: 0
                    GoldBalanceHelper.setBalance(GoldType.AMOUNT_DAY, todayGold)
                    GoldBalanceHelper.setBalance(GoldType.DAILY, response.daily)
                    GoldBalanceHelper.balanceLiveData.postValue(GoldBalanceHelper.cachedAmount)
                } else {
                    GoldBalanceHelper.analytics.log(
                        Base64Decryptor.decodeBase64(byteArrayOf(), 47) + response.result + Base64Decryptor.decodeBase64(byteArrayOf(), 127) + response.message + "]"
                    )
                }
                // This runs for failure codes too, so receivers must check response.code
                // themselves.
                cb.callback.setValue(response)
                cb.dialog.dismissAllowingStateLoss()
                GoldBalanceHelper.isLoading.set(false)
            }
        } catch (e: Exception) {
            // On failure the flag is cleared right away, before the main-thread work, unlike the
            // response path.
            GoldBalanceHelper.isLoading.set(false)
            scope.launch(Dispatchers.Main) {
                GoldBalanceHelper.analytics.log(
                    Base64Decryptor.decodeBase64(byteArrayOf(), 251) + e.message
                )
                // No response reaches cb.callback on an exception; the user only sees this toast.
                ToastUtil.show(R.string.loq)
                cb.dialog.dismissAllowingStateLoss()
            }
        }
    }
}
