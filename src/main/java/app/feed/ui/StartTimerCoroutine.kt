package app.feed.ui

import com.example.app.base.coroutine.launchInScope
import kotlinx.coroutines.delay

// Updates the timer text, waits a minute and starts over in a new coroutine.
suspend fun startTimer(simpleBottomSheetDialogViewModel: CooldownViewModel) {
    simpleBottomSheetDialogViewModel.updateTimerText()
    delay(60000L)
    simpleBottomSheetDialogViewModel.launchInScope { startTimer(simpleBottomSheetDialogViewModel) }
}
