package app.onboarding.ui

import app.scenes.main.ui.page.dialog.popup.onboarding.OnboardingFragment
import kotlinx.coroutines.delay

/** Waits for the configured delay, then invokes the dismiss callback once with true and clears it. */
internal suspend fun OnboardingFragment.initData() {
    delay(viewModel.settings().delaySeconds * 1000L)
    onDismissCallback?.onResult(this, true)
    onDismissCallback = null
}
