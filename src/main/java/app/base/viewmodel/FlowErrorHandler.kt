/*
 * Posts an ErrorState with the error's message; postValue works from any thread.
 */
package app.base.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/** Flow.catch 错误捕获 → ErrorState */
suspend fun BaseViewModel.flowErrorHandler(collector: FlowCollector<*>, error: Throwable) {
    liveState.postValue(ErrorState(error.message))
}
