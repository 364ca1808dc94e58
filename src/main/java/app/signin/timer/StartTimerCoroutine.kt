package app.signin.timer

import java.util.Date
import kotlinx.coroutines.delay

// Shows the current time, then schedules the next update a minute later.
internal suspend fun StatusViewModel.startTimerCoroutine() {
    titleText.value = dateFormat?.format(Date(System.currentTimeMillis()))
    delay(60000)
    launchInScope { startTimerCoroutine() }
}
