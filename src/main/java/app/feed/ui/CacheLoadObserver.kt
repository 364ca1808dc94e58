/*
 * Restores CooldownViewModel state from loaded sleep sessions: the list replaces the view model's
 * feed, and the last session decides whether the timer is running and from when.
 */
package app.feed.ui

import app.sleep.model.SleepSessionList
import io.reactivex.rxjava3.functions.Consumer

internal class CacheLoadObserver(private val viewModel: CooldownViewModel) : Consumer<Any> {
    override  fun accept(value: Any) {
        // A null value returns early; a value of another type throws ClassCastException.
        val readSleepOptional = value as SleepSessionList? ?: return
        viewModel.feed = readSleepOptional
        if (readSleepOptional.sessions.isEmpty()) return

        val sleepRows = viewModel.feed.sessions
        val latest = sleepRows[sleepRows.size - 1]
        val dateTime = latest.start ?: 0L

        if (latest.end == null && latest.start != null) {
            viewModel.startTime = dateTime
            viewModel.running.setValue(true)

            // A session left open for more than a day is closed one day after its start
            val now = System.currentTimeMillis()
            // 86,400,000 ms is 24 hours: a start at 10:00 read at 11:00 the next day gets end
            // 10:00 that day, and refreshFeed saves it.
            if (now - dateTime > 86_400_000L) {
                latest.end = dateTime + 86_400_000L
                viewModel.startTime = 0L
                viewModel.running.setValue(false)
                viewModel.refreshFeed()
                return
            }
        }

        viewModel.running.setValue(latest.start != null && latest.end == null)
    }

}
