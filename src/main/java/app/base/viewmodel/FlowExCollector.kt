/*
 * Wraps a suspending block whose result is emitted into the given collector once per collectTo
 * call.
 */
package app.base.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class FlowExCollector(
    private val flowBlock: suspend () -> Any?,
) {
    /**
     * 执行代码块，并把结果发送给收集器。
     */
    suspend fun collectTo(collector: FlowCollector<Any?>) {
        collector.emit(flowBlock())
    }
}
