/*
 * Keeps a single app-wide lifecycle listener that maps each live activity to its simple class name
 * and counts started activities to tell whether the app is in the background. The map is filled on
 * create and emptied on destroy. The start and stop callbacks move the counter, and the resume
 * callback clears the background flag. finishActivities works from a snapshot of that map to
 * finish the matching activities, then can block briefly. register must be given the Application
 * before any of this state changes.
 */
package app.base

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.log.ErrorTracker as VLog
import app.crypto.base64.Base64Decryptor
import app.env.Env
import app.strings.lookup.codes.decoder.StringDecoder
import com.qq.e.base.IBase
import com.qq.e.base.IOutApp
import java.util.WeakHashMap

class ActivityTracker private constructor() : Application.ActivityLifecycleCallbacks {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 75)
        }

        val instance by lazy { ActivityTracker() }
    }

    var isBackground = false
        private set

    /**
     * 启动的Activity计数; 0表示全部在后台
     */
    private var startedCount = 0

    /**
     * Keys are held weakly, so an activity that is collected without a destroy callback drops out
     * of the map instead of being kept alive by it.
     */
    private val activityNames = WeakHashMap<Activity, String>(16)

    private val envInfo by lazy { Env.info() }

    fun register(application: Application) {
        // Unregistering first makes repeated register calls leave a single registration; a double
        // registration would count every start and stop twice.
        application.unregisterActivityLifecycleCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
    }

    @SuppressLint("CheckResult")
    fun finishActivities(forceAll: Boolean) {
        val openActivities = activityNames.keys

        VLog.scoped(Base64Decryptor.decrypt(byteArrayOf(), 11))
            .debug("${StringDecoder.decode(byteArrayOf(), 97)}${openActivities.size}")
        if (openActivities.isEmpty()) return
        // Works on a copied list, so removals from the map during the loop cannot disturb the
        // iteration.
        openActivities.toList().forEach {
            // With forceAll false, an activity that implements IBase but not IOutApp is kept; any
            // other activity is finished.
            val isFilter = forceAll || it !is IBase || it is IOutApp
            if (isFilter) {
                VLog.scoped(Base64Decryptor.decrypt(byteArrayOf(), 223))
                    .info("${StringDecoder.decode(byteArrayOf(), 74)}${it::class.java.name}")
                it.finish()
                // Zero resource ids suppress the exit animation.
                it.overridePendingTransition(0, 0)
            }
        }
        if (Env.shouldDelayFinish()) {
            VLog.scoped(Base64Decryptor.decrypt(byteArrayOf(), 87)).debug(StringDecoder.decode(byteArrayOf(), 63))
            try {
                // Blocks the calling thread for 500 ms; an interrupt is swallowed and only ends
                // the wait early.
                Thread.sleep(500)
            } catch (e: InterruptedException) {
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityNames[activity] = activity::class.java.simpleName
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityNames.remove(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        if (isBackground) {
            isBackground = false
        }
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--
        if (!isBackground && startedCount == 0) {
            isBackground = true
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

}
