package app.ad.session

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.auth.result.TaskMarker
import app.ad.config.ConfigHelper
import java.util.concurrent.atomic.AtomicBoolean

class ActivityTracker private constructor() : Application.ActivityLifecycleCallbacks {

    companion object {
        val instance by lazy { ActivityTracker() }
    }

    /** Set once the first TaskMarker activity has resumed. */
    val loaded = AtomicBoolean(false)

    override fun onActivityResumed(activity: Activity) {
        if (loaded.get()) return
        // Only the first resumed TaskMarker activity triggers the config load
        if (activity !is TaskMarker) return
        loaded.set(true)
        ConfigHelper.loadConfig()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
}
