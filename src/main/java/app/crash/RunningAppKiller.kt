package app.crash

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import app.storage2.AppHolder

/** What the system says about the app's own process. */
object RunningAppKiller {

    /** Whether the app's process is in the foreground (a screen of it is visible). */
    fun isAppInForeground(): Boolean {
        val manager = AppHolder.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processes = manager.runningAppProcesses ?: return false
        return processes.any {
            it.pid == Process.myPid() && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }
    }

    /** The popups' "speed up" action: kills the third-party background apps (app/process/ProcessUtilsKt). */
    fun killBackgroundApps(): Int = app.process.killBackgroundApps()
}
