/*
 * Hands Runnables to the main looper's queue through one Handler, held by a single lazily built
 * instance that getInstance returns to every caller.
 */
package runtime.concurrent.thread.executor.main

import android.os.Handler
import android.os.Looper

/** Runs tasks on the main thread. */
class MainThreadExecutor private constructor() {

    private val handler = Handler(Looper.getMainLooper())

    fun post(task: Runnable) {
        handler.post(task)
    }

    companion object {
        private val shared by lazy { MainThreadExecutor() }

        @JvmStatic
        fun getInstance(): MainThreadExecutor = shared
    }
}
