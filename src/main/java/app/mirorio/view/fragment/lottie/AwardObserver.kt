package app.mirorio.view.fragment.lottie

import app.ads.model.ConfigResponse
import app.dialog.fragment.RewardPopFragment
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import com.mc.cpyr.running.common.bank.GoldType
import oO0O0O0.o000OOO.oo0oOOoO
import oO0O0O0.oo00OOOO.o000OOO
import oO0Ooo.o0oo0000.o0oo0000.oOoOo00.oO000O0o_2

class AwardObserver<T>(
    val fragment: MirorioFragment,
    val goldType: GoldType,
) : oo0oOOoO<T> {
    override fun onChanged(it: T) {
        (it as ConfigResponse).run {
            oO000O0o_2.Oooo(
                RewardPopFragment.newInstance(displayText.toIntOrNull() ?: 0, timestamp?: System.currentTimeMillis().toString(), goldType.value, 0)
                    .showForResult(fragment.childFragmentManager, o000OOO.oOooo0O(byteArrayOf(), 222)),
                null,
                null, AwardDialogResultHandler(this@AwardObserver), 3
            )
        }
    }
}
