/*
 * Sets up the app's start through an Application base: attachBaseContext records the package name,
 * publishes this Application to two holders, builds the delegate by reflection and runs the attach
 * hooks. onCreate then registers the activity lifecycle monitor, starts the delegate and runs the
 * create hooks, which is why the delegate has to exist before onCreate. The memory and terminate
 * events only go to the hooks, not to the delegate. ActivityCallbackAdapter gives empty lifecycle
 * callbacks for subclasses to override in part.
 */
package core.framework.kit.runtime.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.lifecycle.LifecycleMonitor
import app.ui.base.BaseAppComponent
import com.base.common.core.component.app.DataBindingComponent
import com.google.gson.Gson
import core.framework.kit.runtime.system.process.ProcessUtils

object AppComponentHolder {

    /**
     * The Application's base: it creates the app's delegate, the nested class `AppDelegate` of the
     * Application class (built with the Application), and hands it the Application's calls.
     */
    abstract class AppInstallPopupScenes : Application(), BaseAppComponent {

        /**
         * Set only in attachBaseContext; because it is lateinit, reading it before then throws.
         */
        lateinit var delegate: DataBindingComponent
            private set

        private val gsonHolder by lazy { Gson() }

        override fun attachBaseContext(base: Context) {
            super.attachBaseContext(base)
            // Runs first, so the package name that process checks fall back to is known before any
            // hook runs.
            ProcessUtils.init(this)
            app.ui.base.AppComponentHolder.baseAppComponent = this
            app.storage2.AppHolder.application = this
            // The name comes from the runtime class, so a subclass com.x.App needs a nested
            // com.x.App$AppDelegate with a public constructor taking an Application. Nothing here
            // catches a missing class.
            delegate = Class.forName(javaClass.name + "\$AppDelegate")
                .getConstructor(Application::class.java)
                .newInstance(this) as DataBindingComponent
            delegate.attachBaseContext(base)
            AppCallbacks.attach(this, base)
        }

        override fun onCreate() {
            super.onCreate()
            // The monitor is registered before the delegate and hooks start, so any activity they
            // open is reported to it.
            registerActivityLifecycleCallbacks(LifecycleMonitor.getInstance())
            delegate.onCreate()
            AppCallbacks.create(this)
        }

        override fun onTerminate() {
            super.onTerminate()
            AppCallbacks.terminate(this)
        }

        override fun onLowMemory() {
            super.onLowMemory()
            AppCallbacks.lowMemory(this)
        }

        override fun onTrimMemory(level: Int) {
            super.onTrimMemory(level)
            AppCallbacks.trimMemory(this, level)
        }

        override fun getApplication(): Application = this

        override fun getGson(): Gson = gsonHolder

        /**
         * The delegate is the component handed out to whoever asks for it.
         */
        override fun component(): Any = delegate
    }

    /** Activity callbacks that do nothing; subclasses override the ones they need. */
    open class ActivityCallbackAdapter : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
