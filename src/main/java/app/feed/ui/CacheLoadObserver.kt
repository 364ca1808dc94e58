package app.feed.ui

import app.sleep.model.SleepSessionList
import oO0Ooo.o0oo0000.o0oo0000.Oooooo0.Oooo_2

internal class CacheLoadObserver(private val viewModel: CooldownViewModel) : Oooo_2<Any?> {
    override  fun accept(value: Any?) {
        val readSleepOptional = value as SleepSessionList? ?: return
        viewModel.feed = readSleepOptional
        if (readSleepOptional.sessions.isEmpty()) return

        val sleepRows = viewModel.feed.sessions
        val latest = sleepRows[sleepRows.size - 1]
        val dateTime = latest.start ?: 0L

        if (latest.end == null && latest.start != null) {
            viewModel.startTime = dateTime
            viewModel.running.oOOo0Oo(true)

            // A session left open for more than a day is closed one day after its start
            val now = System.currentTimeMillis()
            if (now - dateTime > 86_400_000L) {
                latest.end = dateTime + 86_400_000L
                viewModel.startTime = 0L
                viewModel.running.oOOo0Oo(false)
                viewModel.refreshFeed()
                return
            }
        }

        viewModel.running.oOOo0Oo(latest.start != null && latest.end == null)
    }

}
