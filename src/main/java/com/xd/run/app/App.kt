package com.xd.run.app

import app.sdk.config.ContextInfo
import app.sdk.config.IntPair
import app.sdk.config.RequestConfig
import app.registry.IntentHandler
import app.base.BaseApplication
import app.cache2.AppInfo
import app.component.AppComponents
import core.framework.kit.runtime.app.AppComponentHolder.ActivityCallbackAdapter
import core.framework.kit.runtime.app.AppComponentHolder.AppInstallPopupScenes
import core.framework.kit.runtime.app.task.ConfigResponse
import core.framework.kit.runtime.system.process.ProcessUtils
import core.routing.intent.handler.AppIntentHandler
import app.view.ext.ClickBinders
import core.sdk.manager.query.logging.Logger
import ad.manager.core.QueryBuilder
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.xandroidmw.zxctsoptic.R
import app.main.MainActivity
import java.util.Objects
import java.util.concurrent.Callable

class App : AppInstallPopupScenes() {
    override fun onCreate() {
        super.onCreate()
        if (!ProcessUtils.isMainProcess(ProcessUtils.getProcessName())) {
            ClickBinders.init()
        }
    }

    class AppDelegate(application: Application) : BaseApplication(application) {

        val deferredInit: Runnable = AdConfigurator()

        override fun attachBaseContext(base: Context) {
            super.attachBaseContext(base)
        }

        override fun onCreate() {
            super.onCreate()
            application.registerActivityLifecycleCallbacks(ActivityLifecycleListener())
            deferredInit.run()
        }

        override val appConfig: AppInfo
            get() {
                val cmp = AppComponents.components.value
                val appInfo = cmp.appInfo
                return appInfo ?: cmp.stubs.value
            }

        override val intentHandler: IntentHandler
            get() = AppIntentHandler()

        override val appState: RequestConfig
            get() {
                return RequestConfig(
                    false,
                    IntPair(
                        R.drawable.ewh,
                        R.drawable.el
                    ),
                    ClassSupplier, null, false, true,
                    ContextInfo(application)
                )
            }

        inner class ActivityLifecycleListener : ActivityCallbackAdapter() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }
        }
    }

    private class AdConfigurator() : ConfigResponse() {

        override fun execute() {
            val manager = QueryBuilder.instance
            Objects.requireNonNull(manager)
            Logger.getInstance().enabled = true
            manager.frozen = true
            manager.strict = true
            manager.addTag("splash")
            manager.addTag("msg")
            manager.addTag("plaque")
            manager.addTag("video")
            val splash = "video"
            val delay = 10 * 1000L
            manager.putLimit(splash, delay)
            val splash1 = "msg"
            manager.putLimit(splash1, -1L)

        }
    }

    private object ClassSupplier : Callable<Class<*>> {
        override fun call(): Class<*> {
            return MainActivity::class.java
        }
    }

}
