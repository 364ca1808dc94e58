/*
 * Maps a result code to a start event: 1 and 3 do nothing, and every other value calls
 * sendStartEvent.
 */
package app.mine.ui

import app.main.core.report.event.sender.StartEventSender

object ResultCheckLambda: (Int) -> Unit {

    override fun invoke(p1: Int) {
        var result = p1
        when (result) {
            1 -> {
            }
            3 -> {
            }
            else -> {
                StartEventSender.sendStartEvent()
            }
        }
    }
}
