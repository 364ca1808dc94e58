package app.proxy.launch

import android.content.Context
import app.core.common.main.work.AliveScheduler
import app.work.network.NetworkUpdateScheduler
import com.tz.gg.appproxy.at.work.ATOnlineUpdateWork
import com.tz.gg.appproxy.online.OnlineTimeWork
import common.kit.base.work.schedule.WorkScheduler

/** Starts the app proxy once, with the application's context. */
class ProxyStarter private constructor() {

    var context: Context? = null
        private set

    val isStarted: Boolean
        get() = context != null

    fun start(context: Context) {
        if (this.context == null) {
            this.context = context.applicationContext ?: context
            // the proxy's background jobs: the daily keep-alive count and the network probe
            AliveScheduler.scheduleAppAliveWork(0)
            NetworkUpdateScheduler.scheduleUpdate(0)
            // the online clock and the feature sessions it expires, and the SDK hook
            ATOnlineUpdateWork.schedule(this.context!!, 0)
            OnlineTimeWork.schedule(this.context!!, 0)
            WorkScheduler.scheduleAfter(0)
        }
    }

    companion object {
        private val holder by lazy { ProxyStarter() }

        @JvmStatic
        fun getInstance(): ProxyStarter = holder
    }
}
