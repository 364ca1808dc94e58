/*
 * One day's step entry: progress out of total, its start time, and a running flag.
 */
package app.ui.state

data class StepState(
    var running: Boolean,
    val total: Int,
    val progress: Int,
    val startTime: Long
)
