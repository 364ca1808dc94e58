package app.feed.ui

import kotlinx.coroutines.delay

// Updates the timer text, waits a minute and starts over in a new coroutine.
suspend fun startTimer(simpleBottomSheetDialogViewModel: CooldownViewModel) {
    simpleBottomSheetDialogViewModel.updateTimerText()
    delay(60000L)
    simpleBottomSheetDialogViewModel.launchInScope { startTimer(simpleBottomSheetDialogViewModel) }
}

/** The block CooldownViewModel launches at its start: [startTimer] for that view model. */
@Suppress("FunctionName")
internal fun StartTimerCoroutine(viewModel: CooldownViewModel): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { startTimer(viewModel) }
