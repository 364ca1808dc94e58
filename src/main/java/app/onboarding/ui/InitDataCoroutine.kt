package app.onboarding.ui

import kotlinx.coroutines.delay

/** Waits for the configured delay, then invokes the dismiss callback once with true and clears it. */
internal suspend fun OnboardingFragment.initData() {
    delay(viewModel.settings().delaySeconds * 1000L)
    onDismissCallback?.invoke(this, true)
    onDismissCallback = null
}
