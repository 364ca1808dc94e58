/*
 * Click listener that reports AdStatus.CLOSE to its owner's path status handler, then dismisses
 * the owner's onboarding screen.
 */
package app.ad.banner.status

import android.view.View
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class CloseAction(val owner: OnboardingFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        owner.pathStatusHandler.accept(AdStatus.CLOSE)
        OnboardingFragment.dismissOnboarding(owner)
    }

}
