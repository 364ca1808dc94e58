/*
 * Keeps a view model's time text refreshed by formatting the clock, then relaunching itself
 * through launchInScope.
 */
package app.sport.main.exercise.signin.vm

import kotlinx.coroutines.delay
import java.util.Date

// 刷新当前时间文本，一分钟后重新调度自身
internal suspend fun startTimer(viewModel: GetUpEarlyViewModel) {
    val currentTime = System.currentTimeMillis()
    val date = Date(currentTime)
    // A null dateFormat passes null on.
    viewModel.timeText.oO00o00(viewModel.dateFormat.value?.format(date))

    delay(60000)
    viewModel.launchInScope {
        startTimer(viewModel)
    }
}
