/*
 * On each result, whatever its value, this runs beforeAction, decrements the shared pending
 * counter, then runs afterAction, so afterAction sees the lowered count.
 */
package app.startup2

import app.auth.result.Consumer
import java.util.concurrent.atomic.AtomicInteger

class CountdownRunnableConsumer<T>(
    private val beforeAction: Runnable,
    private val pendingCount: AtomicInteger,
    private val afterAction: Runnable
) : Consumer<Boolean>
{


    override fun accept(value: Boolean?) {


        beforeAction.run()

        pendingCount.decrementAndGet()

        afterAction.run()
    }
}
