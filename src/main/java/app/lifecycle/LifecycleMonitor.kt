/*
 * One lazily made instance counts up on each activity creation and down on each destruction, so
 * the count is zero when no activity is alive.
 */
package app.lifecycle

import android.app.Activity
import android.os.Bundle
import core.framework.kit.runtime.app.AppComponentHolder.ActivityCallbackAdapter
import java.util.concurrent.atomic.AtomicInteger

/** Counts the activities alive (created and not yet destroyed); the Application registers it. */
class LifecycleMonitor private constructor() : ActivityCallbackAdapter() {

    /**
     * The count is atomic so that threads other than the main one can read it.
     */
    val activityCount = AtomicInteger(0)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityCount.incrementAndGet()
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityCount.decrementAndGet()
    }

    companion object {
        private val holder by lazy { LifecycleMonitor() }

        @JvmStatic
        fun getInstance(): LifecycleMonitor = holder
    }
}
