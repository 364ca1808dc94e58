/*
 * Handles a tap on the withdraw button. It reports the click, checks that an option is selected
 * and that the current user's amount covers the option's coins, then reports an event and calls
 * wxManager.login with the fragment's listener.
 */
package app.withdraw.coin.ui

import android.view.View
import app.common.util.EventReporter
import app.config2.GoldBalanceHelper
import app.crypto.base64.Base64Decryptor
import com.mc.cpyr.running.withdraw.view.fragment.WithDrawCoinFragment
import app.util.ToastUtil
import app.strings.lookup.codes.decoder.StringDecoder

class WithdrawCoinClickListener(private val fragment: WithDrawCoinFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        EventReporter.instance.reportWithdrawClick()
        val selectedItem = fragment.items.firstOrNull { it.selected }
        if (selectedItem == null) {
            ToastUtil.show(StringDecoder.decode(byteArrayOf(), 140))
        } else {
            val needAmount = GoldBalanceHelper.getCurrentUser()?.amountDay?.toInt()
            // Only continues once the user's daily amount is available
            if (needAmount != null) {
                // The chain stops silently if the coins do not parse or the money is missing. For
                // example, coins "5000" with amount 4000 shows a toast, while amount 6000 goes on
                // to the login.
                selectedItem.info?.coins?.toIntOrNull()?.let { currentValue ->
                    selectedItem.info?.money?.let { money ->
                        val value = GoldBalanceHelper.getCurrentUser()?.amount?.toInt()
                        val requiredValue = currentValue
                        val currentAmount = value!!
                        if (currentAmount < requiredValue) {
                            ToastUtil.show(Base64Decryptor.decodeBase64(byteArrayOf(), 131))
                        } else {
                            fragment.reportEvent(Base64Decryptor.decodeBase64(byteArrayOf(), 199), money)
                            fragment.wxManager.login(
                                fragment.wxListener,
                                true
                            )
                        }
                    }
                }
            }
        }
        // Runs on every path, including the toast ones, so the fragment's pending flag is cleared
        // after each tap.
        fragment.pendingWithdraw = false
    }
}
