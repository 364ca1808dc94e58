/*
 * Runs block in scope between LoadingState and EmptyState; setValue is synchronous, so callers
 * must be on the main thread.
 */
package app.base.viewmodel

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

/** launch 协程体：加载中 → 执行 → 完成；取消时回调 onError，其余异常转为 ErrorState */
suspend fun BaseViewModel.launchCoroutine(
    scope: CoroutineScope,
    block: suspend CoroutineScope.() -> Unit,
    onError: ((Exception) -> Unit)?
) {
    try {
        liveState.setValue(LoadingState)
        block.invoke(scope)
        liveState.setValue(EmptyState)
    } catch (e: Exception) {
        // Cancellation goes only to onError, if any, with no state change here; other exceptions
        // become ErrorState.
        if (e is CancellationException) {
            onError?.invoke(e)
        } else {
            liveState.setValue(ErrorState(e.message))
        }
    }
}
