package app.proxy.launch

import android.content.Context

/** Starts the app proxy once, with the application's context. */
class ProxyStarter private constructor() {

    var context: Context? = null
        private set

    val isStarted: Boolean
        get() = context != null

    fun start(context: Context) {
        if (this.context == null) {
            this.context = context.applicationContext ?: context
        }
    }

    companion object {
        private val holder by lazy { ProxyStarter() }

        @JvmStatic
        fun getInstance(): ProxyStarter = holder
    }
}
