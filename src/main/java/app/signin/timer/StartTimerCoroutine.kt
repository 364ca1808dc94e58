package app.signin.timer

import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Shows the current time, then schedules the next update a minute later.
internal suspend fun StatusViewModel.startTimerCoroutine() {
    titleText.value = dateFormat.value?.format(Date(System.currentTimeMillis()))
    delay(60000)
    launch { startTimerCoroutine() }
}
