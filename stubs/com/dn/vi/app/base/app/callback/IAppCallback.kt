package com.dn.vi.app.base.app.callback

import android.app.Application
import android.content.Context

/**
 * Stands in for the vendor app framework's (com.dn.vi) application hook: a module's calls at the
 * Application's attach, create, terminate and memory events, its priority (higher runs first) and
 * the routes it registers. The app's hooks override the members they use, under the names they use;
 * every member has a default.
 */
interface IAppCallback {
    fun attachBaseContext(application: Application, context: Context) {}

    fun onAttach(application: Application, base: Context) = attachBaseContext(application, base)

    fun onCreate(application: Application) {}

    fun onTerminate(application: Application) {}

    fun onLowMemory(application: Application) {}

    fun onTrimMemory(application: Application, level: Int) {}

    fun isAsync(): Boolean = false

    fun isAsyncInit(): Boolean = isAsync()

    fun isEnabled(): Boolean = isAsync()

    fun getPriority(): Int = 0

    fun priority(): Int = getPriority()

    fun getAppCompatVersion(): Int = 0

    fun checkMultipleProcessAppInit(): Boolean = false

    fun registerRoutes(application: Application) {}
}
