/*
 * Click handler for coin withdrawal that logs a statistics event, checks that an item is selected
 * and that the account's coins cover its coin cost, then records the cash amount and starts a
 * login via wxManager. A failed check stops early, with a dialog for no selection or too few
 * coins.
 */
package com.app.sport.feature.withdraw.coin.listener

import android.view.View
import com.app.sport.feature.common.repository.UserRepository
import com.app.sport.feature.common.stats.event.StatisticsHelper
import com.app.sport.ui.dialog.Dialogs
import com.mc.cpyr.running.withdraw.view.fragment.WithDrawCoinFragment
import com.common.text.codec.bytes.ByteDecoder

class WithdrawClickListener(
    val fragment: WithDrawCoinFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        StatisticsHelper.syncDaySuccess()
        val fragment = fragment
        // Every exit of this block still resets the flag below
        run {
            val item = fragment.withdrawItems.find { it.selected }
            if (item == null) {
                Dialogs.show(ByteDecoder.decode(byteArrayOf(), 214))
                return@run
            }

            // Only used to stop when the account data is missing
            val balance = UserRepository.currentAccount()?.getBalance()?.toInt() ?: return@run
            // A coin cost that is missing or not an integer ends the click silently, with no
            // dialog.
            val needCoins = item.option?.getCoins()?.toIntOrNull() ?: return@run
            val cashAmount = item.option?.getAmount() ?: return@run
            val currentCoins = UserRepository
                .currentAccount()
                ?.getCoins()
                ?.toInt()!!
            // For example, needing 500 coins while holding 300 shows the shortage dialog and skips
            // recording and login.
            if (currentCoins < needCoins) {
                Dialogs.show(ByteDecoder.decode(byteArrayOf(), 101))
                return@run
            }
            fragment.recordWithdraw(
                ByteDecoder.decode(byteArrayOf(), 106), cashAmount
            )
            fragment.wxManager.login(
                fragment.wxLoginListener,
                true
            )
        }
        fragment.isProcessing = false
    }
}
