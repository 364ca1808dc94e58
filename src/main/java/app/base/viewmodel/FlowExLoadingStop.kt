/*
 * On flow start, posts LoadingState to liveState from any thread.
 */
package app.base.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/** Flow.onStart 进入加载状态 */
suspend fun BaseViewModel.flowExLoadingStop(collector: FlowCollector<*>) {
    liveState.postValue(LoadingState)
}
