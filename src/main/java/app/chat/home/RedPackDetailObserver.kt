/*
 * Handles a Prize by showing its red ticket and exchange text, storing the award and red ticket as
 * the pending result, loading records and adding the award to a running collected-reward total. It
 * then opens a ChoiceDialog whose callback gets the dialog, the fragment and the prize.
 */
package app.chat.home

import androidx.lifecycle.Observer
import app.cache.model.Prize
import app.crypto.base64.Base64Decryptor
import app.debug.EventDispatcher
import app.overlay.key.ResourceKey
import com.mc.cpyr.chat.ui.RedPackDetailFragment
import com.mc.cpyr.rgp.model.data.MsgType
import com.xandroidmw.zxctsoptic.R
import oO0O0O0.oo00OOOO.o000OOO

class RedPackDetailObserver <T>(val fragment: RedPackDetailFragment) : Observer<T?> {
    override fun onChanged(result: T?) {
        val prize = result as Prize

        RedPackDetailFragment.getBinding(fragment).rewardText.text = fragment.getString(R.string.n13, prize.redTicket.toString(), prize.exchange)
        // parseInt throws NumberFormatException if award is not a plain integer.
        fragment.pendingResult = Pair(Integer.parseInt(prize.award), prize.redTicket)
        fragment.loadRecords(prize.award)

        EventDispatcher.AdSdkFacade.track(Base64Decryptor.decrypt(byteArrayOf(), 71))
        if (fragment.viewModel.collectedReward.value == null) {
            fragment.viewModel.collectedReward.setValue(ResourceKey(1, prize.award))
        } else {
            // The label and the award are summed, and code counts the updates. For example, label
            // "30", code 2 and award "20" give ResourceKey(3, "50").
            val lastValue: Int = fragment.viewModel.collectedReward.value!!.label.toInt()
            val awardValue: Int = prize.award.toInt()
            val updated: Int = lastValue + awardValue
            fragment.viewModel.collectedReward.postValue(ResourceKey(fragment.viewModel.collectedReward.value!!.code + 1, updated.toString()))
        }

        val choiceDialog = ChoiceDialog()
        choiceDialog.hasData = false
        choiceDialog.result = prize

        fragment.packet?.run {
            // A NEW_PACKET is marked as a first load once, then reset to DEFAULT so later prizes
            // for the same packet are not.
            if (fragment.packet!!.type == MsgType.NEW_PACKET.type) {
                choiceDialog.firstLoad = true

                fragment.packet?.type = MsgType.DEFAULT.type
            }
        }

        choiceDialog.callback = RedPackDialogCallback(choiceDialog, fragment, prize)
        choiceDialog.show(fragment.childFragmentManager, o000OOO.oOooo0O(byteArrayOf(), 205))
    }
}
