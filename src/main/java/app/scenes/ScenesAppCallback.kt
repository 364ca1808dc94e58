/*
 * Registers a shared activity-lifecycle tracker with the application at start-up and attaches a
 * foreground listener to it. When the app comes to the foreground, the listener waits ten seconds
 * on the main dispatcher. It then starts ScenesInitCoroutine and calls TaEvent.register(), guarded
 * by the ReportApi.isInitialized flag so this runs once. The other callback hooks are empty.
 */
package app.scenes

import app.executor.ActivityLifecycleTracker
import ads.guard.policy.ReportApi
import ads.guard.policy.ScenesInitCoroutine
import com.tz.scenes.impl.manager.event.TaEvent

import android.app.Application
import android.content.Context

import com.dn.vi.app.base.app.callback.IAppCallback

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScenesAppCallback : IAppCallback {
    override fun onCreate(application: Application) {
        val tracker = ActivityLifecycleTracker.InstanceHolder.INSTANCE
        // The tracker is registered with the application only once
        if (!tracker.initialized.getAndSet(true)) {
            application.registerActivityLifecycleCallbacks(tracker)
            application.registerComponentCallbacks(tracker)
        }
        // A new listener is added on every onCreate call, because the tracker's initialized flag
        // guards only the registration above.
        val listener = ScenesAppStateListener()
        tracker.listeners.add(listener)
    }

    class ScenesAppStateListener : ActivityLifecycleTracker.ForegroundListener {

        override fun onForeground() {
            // Starts the one-time report setup 10 seconds later
            GlobalScope.launch(Dispatchers.Main) {
                delay(TimeUnit.SECONDS.toMillis(10))
                // The flag is checked after the delay. Several foreground events within ten
                // seconds each schedule a coroutine, but only the first to resume passes. All of
                // them run on Main, so none can slip in between the check and the set.
                if (ReportApi.isInitialized) return@launch
                ReportApi.isInitialized = true
                // Launched with no context on GlobalScope, so it uses the default dispatcher and
                // runs apart from this Main coroutine.
                GlobalScope.launch(block = ScenesInitCoroutine(null))
                TaEvent.register()
            }
        }

        override fun onBackground() {
        }
    }

    /**
     * These fixed values are what the IAppCallback host reads for ordering and threading of this
     * callback.
     */
    override fun priority(): Int {
        return 0
    }

    override fun isAsync(): Boolean {
        return false
    }

    override fun onTerminate(application: Application) {

    }

    override fun attachBaseContext(application: Application, context: Context) {
    }

    override fun onTrimMemory(
        application: Application,
        level: Int
    ) {
    }

    override fun onLowMemory(application: Application) {

    }

}
