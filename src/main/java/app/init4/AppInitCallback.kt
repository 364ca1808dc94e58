/*
 * Splits app setup across two lifecycle calls. onAttach sets a MediaSdk as appInfo, creates the
 * AppInitializer instance and starts AppBootstrap with the application and its base context.
 * onCreate then initializes AppInitializer with the application and installs a LogPrinter as the
 * Logger's value. The termination and memory callbacks do nothing.
 */
package app.init4

import app.component.AppComponents
import app.config.code.MediaSdk
import Oooo.o0OOo000.bootstrap.logging.LogPrinter
import app.debug.AppInitializer
import app.log.Logger
import common.startup.app.entry.boot.AppBootstrap
import com.dn.vi.app.base.app.callback.IAppCallback
import android.app.Application
import android.content.Context
import app.strings.lookup.codes.decoder.StringDecoder

/**
 * app基础的回调
 *
 * 函数: [onAttach],[onCreate],[onTerminate],[isEnabled],[getPriority],[onLowMemory],[onTrimMemory]
 *
 */
class AppInitCallback : IAppCallback {
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 5)
        }
    }

    /**
     * 设置应用信息并启动初始化
     *
     * - [ ] [AppComponents.PLACEHOLDER]懒加载的实例
     * - [ ] [AppBootstrap.start]
     */
    override fun onAttach(application: Application, base: Context) {
        // appInfo is assigned before AppBootstrap.start runs a few lines below.
        AppComponents.PLACEHOLDER.components.value.appInfo = MediaSdk()
        // 确保实例已创建
        AppInitializer.getInstance()
        AppBootstrap.start(application, base)
    }

    /**
     * 初始化[AppInitializer]并设置日志输出
     */
    override fun onCreate(application: Application) {
        // init is called here, after onAttach has already obtained the instance through
        // getInstance.
        AppInitializer.getInstance().init(application)
        Logger.getInstance().value = LogPrinter()

    }

    /**
     * Application终止时调用
     */
    override fun onTerminate(application: Application) {}

    /**
     * Always reports this callback as disabled.
     */
    override fun isEnabled(): Boolean {
        return  false
    }
    /**
     * Callback has priority
     */
    override fun getPriority(): Int {
        // Int.MAX_VALUE is the largest value an Int can hold, so no callback can report a higher
        // priority.
        return  Int.MAX_VALUE
    }
    /**
     * [Application.onLowMemory]
     */
    override fun onLowMemory(application: Application) { }
    /**
     * [Application.onTrimMemory]
     */
    override fun onTrimMemory(application: Application, level: Int) { }

}
