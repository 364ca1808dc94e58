package core.framework.kit.runtime.system.process

import android.app.Application
import android.os.Build
import android.os.Process
import java.io.File

/** The name of this process, and whether it is the app's main process (named as the package). */
object ProcessUtils {

    private var packageName: String = ""

    @JvmStatic
    fun init(application: Application) {
        packageName = application.packageName
    }

    @JvmStatic
    fun getProcessName(): String {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName()?.let { if (it.isNotEmpty()) return it }
        }
        return try {
            File("/proc/" + Process.myPid() + "/cmdline").readText().trim { it <= ' ' }
        } catch (e: Exception) {
            ""
        }.ifEmpty { packageName }
    }

    @JvmStatic
    fun isMainProcess(processName: String): Boolean = processName == packageName
}
