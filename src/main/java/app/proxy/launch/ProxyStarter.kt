package app.proxy.launch

import android.content.Context
import app.core.common.main.work.AliveScheduler
import app.work.network.NetworkUpdateScheduler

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
        }
    }

    companion object {
        private val holder by lazy { ProxyStarter() }

        @JvmStatic
        fun getInstance(): ProxyStarter = holder
    }
}
