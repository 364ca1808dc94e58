/*
 * Runs onSuccess, decrements the shared pending counter, then runs onDone, regardless of the
 * Boolean received.
 */
package app.task.completion

import app.util.function.ResultCallback
import java.util.concurrent.atomic.AtomicInteger

class CompletionConsumer<T>(
    private val onSuccess: Runnable,
    private val pendingCount: AtomicInteger,
    private val onDone: Runnable
) : ResultCallback {
    override fun accept(result: Any?) {
        val value = result as Boolean?
        onSuccess.run()
        pendingCount.decrementAndGet()
        // Runs after the decrement, so it sees the lowered count.
        onDone.run()
    }
}
