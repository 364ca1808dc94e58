/*
 * Runs the suspending block once and emits its result to the collector.
 */
package app.viewmodel.flow

import kotlinx.coroutines.flow.FlowCollector

class FlowExCollector(private val block: suspend () -> Any) {
    suspend fun collect(collector: FlowCollector<Any>) {
        collector.emit(block())
    }
}
