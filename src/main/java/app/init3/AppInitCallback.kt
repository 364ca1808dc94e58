/*
 * Adds an ad filter at application start-up, but only in the main process. The filter is the
 * shared DebugFlagFunction instance, added to the QueryBuilder singleton during onCreate; isAsync
 * returns false.
 */
package app.init3

import core.framework.kit.runtime.system.process.ProcessUtils
import app.auth.result.Filter2
import app.ad.model.config.AdTypeKey
import ad.manager.core.QueryBuilder
import android.app.Application
import android.content.Context
import com.dn.vi.app.base.app.callback.IAppCallback

class AppInitCallback : IAppCallback {

    override fun priority(): Int = 10

    override fun attachBaseContext(application: Application, context: Context) {}

    override fun onTerminate(application: Application) {}

    override fun onCreate(application: Application) {
        if (!ProcessUtils.isMainProcess(ProcessUtils.getProcessName())) return
        // The cast is unchecked: the filter is declared over Any?, so it depends on receiving
        // AdTypeKey values and returning Boolean.
        @Suppress("UNCHECKED_CAST")
        QueryBuilder.getInstance().addFilter(DebugFlagFunction.instance as Filter2<AdTypeKey, Boolean>)
    }

    override fun onLowMemory(application: Application) {}

    override fun isAsync(): Boolean = false

    override fun onTrimMemory(application: Application, level: Int) {}
}
