/*
 * When a ConfigResponse arrives, opens a RewardPopFragment for a gold type and routes the dialog
 * result to AwardDialogResultHandler.
 */
package app.mirorio.view.fragment.lottie

import app.ads.model.ConfigResponse
import app.dialog.fragment.RewardPopFragment
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import com.mc.cpyr.running.common.bank.GoldType
import androidx.lifecycle.Observer
import oO0O0O0.oo00OOOO.o000OOO
import io.reactivex.rxjava3.kotlin.subscribeBy

class AwardObserver<T>(
    val fragment: MirorioFragment,
    val goldType: GoldType,
) : Observer<T> {
    /**
     * The value must be a ConfigResponse or the cast throws. A display text of "50" gives 50 and
     * "abc" gives 0. A null timestamp falls back to the current time in milliseconds.
     */
    override fun onChanged(it: T) {
        (it as ConfigResponse).run {
            (
                RewardPopFragment.newInstance(displayText.toIntOrNull() ?: 0, timestamp?: System.currentTimeMillis().toString(), goldType.value, 0)
                    .showForResult(fragment.childFragmentManager, o000OOO.oOooo0O(byteArrayOf(), 222))
                ).subscribeBy(onNext = AwardDialogResultHandler(this@AwardObserver)
            )
        }
    }
}
