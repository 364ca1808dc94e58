/*
 * Sets up ad support at startup: it registers two activity lifecycle trackers on the application
 * and installs a new AdRequestHandler on the shared AdManager. In debug builds it also copies the
 * stored enabled flag into two debug switches as 1 or 0.
 */
package com.vellafen.apiimpl.ad

import app.data.AppStateHolder
import app.storage2.AppHolder
import ad.manager.core.AdManager
import app.ad.session.ActivityTracker
import app.ad.lifecycle.AppLifecycleTracker
import app.ad.session.AdRequestHandler
import app.env.build.config.flags.BuildFlags
import com.vimedia.core.kinetic.common.param.Utils
import com.vimedia.core.kinetic.jni.ADNative
import app.initializer.BaseInitializer

class AdInitializer : BaseInitializer() {
    override fun init() {
        val application = AppHolder.application
        // Callbacks registered on the application receive lifecycle events for every activity in
        // the process, not just one.
        application.registerActivityLifecycleCallbacks(ActivityTracker.instance)
        application.registerActivityLifecycleCallbacks(AppLifecycleTracker.instance)
        AdManager.instance.requestHandler = AdRequestHandler()
        // Release builds skip this block, so neither switch is set here.
        if (BuildFlags.debug) {
            val open = AppStateHolder.get().enabled
            ADNative.setDebug(if (open) 1 else 0)
            Utils.setDB(if (open) 1 else 0)
        }
    }
}
