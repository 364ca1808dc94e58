package app.init3

import com.dn.vi.app.common.process.ProcessUtil
import ad.manager.core.QueryBuilder
import android.app.Application
import android.content.Context
import com.dn.vi.app.base.app.callback.IAppCallback

class AppInitCallback : IAppCallback {

    override fun priority(): Int = 10

    override fun attachBaseContext(application: Application, context: Context) {}

    override fun onTerminate(application: Application) {}

    override fun onCreate(application: Application) {
        if (ProcessUtil.isOtherProcess(ProcessUtil.currentProcess())) return
        QueryBuilder.getInstance().setFilter(DebugFlagFunction.instance)
    }

    override fun onLowMemory(application: Application) {}

    override fun isAsync(): Boolean = false

    override fun onTrimMemory(application: Application, level: Int) {}
}
