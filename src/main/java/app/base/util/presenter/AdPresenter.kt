package app.base.util.presenter

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Runs the tasks an ad leaves behind (give the reward, close the dialog) when its page can take
 * them: at once while the page is started, else once it is started again (e.g. when the user comes
 * back from the ad's screen); dropped when the page is destroyed.
 */
class AdPresenter(private val owner: LifecycleOwner) : DefaultLifecycleObserver {

    private val pending = ArrayList<Runnable>()

    fun runTask(task: Runnable) {
        val lifecycle = owner.lifecycle
        when {
            lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) -> task.run()
            lifecycle.currentState == Lifecycle.State.DESTROYED -> {}
            else -> {
                if (pending.isEmpty()) lifecycle.addObserver(this)
                pending.add(task)
            }
        }
    }

    fun post(task: Runnable) = runTask(task)

    fun present(task: Runnable) = runTask(task)

    fun startTask(task: Runnable) = runTask(task)

    fun showAd(task: Runnable) = runTask(task)

    override fun onStart(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        val tasks = ArrayList(pending)
        pending.clear()
        tasks.forEach { it.run() }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        pending.clear()
    }
}
