package app.util.lifecycle

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Runs a task on the main thread for a page, only while the page is still alive (not destroyed), so
 * that an answer that comes back late does not touch a page that is gone.
 */
class LifecycleRunner private constructor(private val owner: LifecycleOwner) {

    fun runSafely(task: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runIfAlive(task)
        } else {
            Handler(Looper.getMainLooper()).post { runIfAlive(task) }
        }
    }

    fun dispatch(task: Runnable) = runSafely(task)

    fun dispatch(task: () -> Unit) = runSafely(Runnable(task))

    private fun runIfAlive(task: Runnable) {
        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            task.run()
        }
    }

    companion object {
        @JvmStatic
        fun with(owner: LifecycleOwner) = LifecycleRunner(owner)

        @JvmStatic
        fun of(owner: LifecycleOwner) = LifecycleRunner(owner)
    }
}
