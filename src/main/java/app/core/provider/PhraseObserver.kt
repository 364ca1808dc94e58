/*
 * Observer for a RewardInfo value. It takes the amount from displayText and a session key from
 * timestamp, falling back to the current time. It then shows a RewardPopFragment, whose result
 * goes through RewardLambda to the helper's listener.
 */
package app.core.provider

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import app.dialog.fragment.RewardPopFragment
import app.ads.model.RewardInfo as ConfigResponse
import base.lifecycle.ext.listen
import base.lifecycle.ext.showDialog
import com.mc.cpyr.running.common.bank.GoldType
import oO0O0O0.oo00OOOO.o000OOO

class PhraseObserver<T>(
    val controller: PhraseRewardHelper,
    val goldType: GoldType,
    val fragmentManager: FragmentManager,
    val index: Int,
) : Observer<Any> {
    override fun onChanged(value: Any) {
        // The cast is unchecked, so any other value type throws ClassCastException.
        val config = value as ConfigResponse
        // For example, "12" gives 12, while a null or non-integer text such as "1.5" gives 0.
        val amount = config.displayText?.toIntOrNull() ?: 0
        val sessionKey = config.timestamp ?: System.currentTimeMillis().toString()
        RewardPopFragment.newInstance(amount, sessionKey, goldType.value, 0)
            .showDialog(fragmentManager, o000OOO.oOooo0O(byteArrayOf(), 39))
            .listen(onResult = RewardLambda(this, amount))
    }
}
