/*
 * Extends the onboarding fragment; on construction its initializer runs one decode call and
 * creates a MutableLiveData.
 */
package app.purse.module

import androidx.lifecycle.MutableLiveData
import app.library.common.base.core.view.fragment.OnboardingFragment
import oO0O0O0.oo00OOOO.o000OOO

class PurseModule : OnboardingFragment() {
    init {
        o000OOO.oOooo0O(byteArrayOf(), 142)
        MutableLiveData<Any?>()
    }
}
