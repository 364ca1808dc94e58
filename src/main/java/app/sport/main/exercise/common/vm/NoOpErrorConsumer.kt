/*
 * Swallows every error value passed in; non-Throwable values fail the cast.
 */
package app.sport.main.exercise.common.vm

import io.reactivex.rxjava3.functions.Consumer

internal object NoOpErrorConsumer : Consumer<Any> {
    override fun accept(result: Any) {
        val t = result as Throwable?
        // 错误回调，不执行任何操作
    }
}
