/*
 * On flow completion, posts EmptyState whether or not cause is null.
 */
package app.base.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/** Flow.onCompletion 完成后回到 EmptyState */
suspend fun BaseViewModel.flowExCompletion(collector: FlowCollector<*>, cause: Throwable?) {
    liveState.postValue(EmptyState)
}
