package com.dn.vi.app.base.helper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Posts delayed actions in a scope (a screen's lifecycle scope): they end with the scope. */
class LifecycleOwnerHost(private val scope: CoroutineScope) {

    /** A posted action that has not run yet; [cancel] drops it. */
    class Task(private val job: Job) {
        fun cancel() {
            job.cancel()
        }
    }

    fun postDelayed(delayMillis: Long, action: Runnable): Task =
        Task(scope.launch {
            delay(delayMillis)
            action.run()
        })
}
