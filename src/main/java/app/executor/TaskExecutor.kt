/*
 * Adapts a ColumnMapper to Executor by enqueuing each command on it.
 */
package app.executor

import runtime.tasks.ColumnMapper
import java.util.concurrent.Executor

internal class TaskExecutor(private val delegate: ColumnMapper) : Executor {
    override fun execute(command: Runnable) {
        delegate.enqueue(command)
     }
}
