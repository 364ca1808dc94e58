package app.core.tasks.config.fetch

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs the ad config fetches (Fetcher, AdConfigFetchTask) that the ad SDK's config listener starts,
 * apart from the caller. They start on the main thread, since they put their result into LiveData;
 * their slow part moves to a background dispatcher by itself.
 */
object TaskRunner {
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    fun runInBackground(task: suspend () -> Unit): Job = GlobalScope.launch(Dispatchers.Main) { task() }
}
