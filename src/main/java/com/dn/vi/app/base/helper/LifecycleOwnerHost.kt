package com.dn.vi.app.base.helper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Runs work later in a scope (a screen's lifecycle scope): it is dropped when the scope ends. */
class LifecycleOwnerHost(private val scope: CoroutineScope) {

    /** Work that waits; [cancel] drops it. */
    class Task(private val job: Job) {
        fun cancel() {
            job.cancel()
        }
    }

    /** Runs [runnable] after [delayMillis]. */
    fun postDelayed(delayMillis: Long, runnable: Runnable): Task {
        return Task(scope.launch {
            delay(delayMillis)
            runnable.run()
        })
    }
}
