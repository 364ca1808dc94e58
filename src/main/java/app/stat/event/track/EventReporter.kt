package app.stat.event.track

import app.debug.EventDispatcher

/** The analytics calls of the timed ad dialog, under the names it uses; they go to [EventDispatcher]. */
object EventReporter {
    fun report(event: String, param: Map<String, String>) = EventDispatcher.dispatch(event, param)

    fun reportEvent(event: String) = EventDispatcher.onEvent(event)
}
