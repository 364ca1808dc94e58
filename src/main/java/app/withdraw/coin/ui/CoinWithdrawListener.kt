/*
 * Handles the withdraw view's two user actions for the coin fragment. Selecting an item shows an
 * ad through AdShower, with an AdStatusCallback bound to that item's position. A status with
 * ordinal 6 then starts AdLoadRunnable, which leads to the reward popup and the item being
 * disabled. Pressing withdraw checks the WATCH gold balance and the account state, then either
 * starts a login through the fragment's wxManager or shows a toast.
 */
package app.withdraw.coin.ui

import app.config2.GoldBalanceHelper
import com.mc.cpyr.running.common.bank.GoldType
import com.mc.cpyr.running.common.widgets.withdraw.CommonWithdrawView
import com.mc.cpyr.running.withdraw.view.fragment.WithDrawCoinFragment
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.ad.dialog.AdShower
import app.util.ToastHelper
import app.util.lifecycle.LifecycleRunner
import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder

class CoinWithdrawListener(val fragment: WithDrawCoinFragment) : CommonWithdrawView.WithdrawListener {

    /**
     * Holds the item position, so later steps in the chain know which item to disable.
     */
    class AdStatusCallback(val listener: CoinWithdrawListener, val position: Int) : (AdStatus) -> Unit {
        override fun invoke(adStatus: AdStatus) {
            // Statuses are matched by ordinal, so reordering the AdStatus constants changes which
            // branch runs. Any other ordinal does nothing.
            when (adStatus.ordinal) {
                6 -> {
                    LifecycleRunner.with(listener.fragment).runSafely(AdLoadRunnable(this))
                }

                7 -> {
                    ToastHelper.showError(Base64Decryptor.decodeBase64(byteArrayOf(), 206))
                }
            }
        }
    }

    override fun onWithdraw() {
        val balanceHelper = GoldBalanceHelper
        if (balanceHelper.hasEnoughGold(GoldType.WATCH)) {
            val currentUser = balanceHelper.getCurrentUser()
            // A user whose account state equals this decoded string gets a toast and no login.
            if (currentUser?.getAccountState() == StringDecoder.decode(
                    byteArrayOf(),
                    92
                )
            ) {
                ToastHelper.show(
                    Base64Decryptor.decodeBase64(
                        byteArrayOf(),
                        97
                    )
                )
                return
            }
            // Set before the login call, so it is already true when wxListener is notified.
            fragment.pendingWithdraw = true
            fragment.wxManager.login(fragment.wxListener)
            return
        }

        // When there is not enough gold, the toast joins a decoded prefix, the WATCH config's
        // required amount and a decoded suffix. If there is no config, the amount appears as the
        // text "null".
        ToastHelper.show(
            (StringDecoder.decode(
                byteArrayOf(),
                18
            ) + balanceHelper.getConfig(GoldType.WATCH)?.getRequiredAmount())
                    + Base64Decryptor.decodeBase64(
                byteArrayOf(),
                198
            )
        )
    }

    override fun onItemSelected(position: Int) {
        AdShower.instance.showAd(
            Base64Decryptor.decodeBase64(
                byteArrayOf(),
                125
            ), fragment.childFragmentManager,
            AdStatusCallback(this, position)
        )
    }

}
