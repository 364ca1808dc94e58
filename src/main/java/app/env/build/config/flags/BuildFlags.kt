package app.env.build.config.flags

import android.content.pm.ApplicationInfo
import app.storage2.AppHolder

/** Flags of the build the app runs as. */
object BuildFlags {
    /** Whether the app is a debuggable build. */
    val debug: Boolean
        get() = (AppHolder.application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
