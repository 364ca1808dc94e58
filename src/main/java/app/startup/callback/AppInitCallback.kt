/*
 * Registers an ActivityLifecycleTracker on the application during onCreate and leaves every other
 * application callback empty; it reports itself as synchronous with priority Int.MAX_VALUE - 1.
 */
package app.startup.callback

import android.app.Application
import android.content.Context
import com.dn.vi.app.base.app.callback.IAppCallback
import app.startup.ActivityLifecycleTracker

class AppInitCallback : IAppCallback {
    override fun attachBaseContext(application: Application, context: Context) {
    }

    override fun onCreate(application: Application) {
        // Registered once per onCreate call; only activities started afterwards are observed.
        application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
    }

    override fun onTerminate(application: Application) {
    }

    override fun onLowMemory(application: Application) {
    }

    override fun onTrimMemory(application: Application, level: Int) {

    }

    override fun isAsync(): Boolean {
        return false
    }

    override fun priority(): Int {
        return Int.MAX_VALUE - 1
    }

}
