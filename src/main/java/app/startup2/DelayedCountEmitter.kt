/*
 * Suspends for 2000 ms, then gives the consumer the counter's value as read after the wait.
 */
package app.startup2

import app.auth.result.Consumer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun emitDelayedCount(
    consumer: Consumer<Int>,
    counter: Ref.IntRef
) {
    delay(2000)
    consumer.accept(counter.element)
}
