/*
 * Declares the view contract that reward page code drives. It covers countdown display and
 * visibility, the gold count, progress, and the daily task list. It also sets click listeners for
 * tasks, the big button and the countdown.
 */
package app.reward.dialog2

import android.view.View
import android.widget.RelativeLayout
import app.reward.dialog2.daily.DailyTask
import app.task.adapter.TaskClickListener

interface RewardPageView {
    fun getChildRootView(): RelativeLayout
    fun setTaskClickListener(listener: TaskClickListener)
    fun setCountdownSeconds(seconds: Int)
    fun setBigBtnClickListener(listener: View.OnClickListener)
    fun setCountdownClickListener(listener: View.OnClickListener)
    fun setGoldCount(goldCount: Int)
    fun setDailyTask(task: List<DailyTask>?)
    fun setProgress(progress: Int)
    fun setCountdownText(text: String)
    fun setCountDownViewVisible(visible: Boolean)
    fun showCountdown()
    fun hideBigButton()
}
