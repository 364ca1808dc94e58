package com.base.common.core.component.app

import android.app.Application
import android.content.Context
import app.registry.IntentHandler
import com.base.common.core.channel.reader.ChannelReader
import com.base.common.core.log.process.ProcessInfo

/**
 * What the Application hands its calls to. At [attachBaseContext] the process is set up
 * ([initProcess]); at [onCreate] the SDK name is loaded ([loadSdkName]) and the app is set up
 * ([setup]), in full in the main process and with `skip` in the others.
 */
abstract class DataBindingComponent(val application: Application) {

    abstract val intentHandler: IntentHandler

    init {
        ChannelReader.getInstance().context = application
    }

    fun getHandler(): IntentHandler = intentHandler

    abstract fun setup(processName: String, skip: Boolean)

    abstract fun initProcess()

    abstract fun loadSdkName()

    open fun attachBaseContext(context: Context) {
        initProcess()
    }

    open fun onCreate() {
        val processName = ProcessInfo.getProcessName()
        loadSdkName()
        setup(processName, processName.isNotEmpty() && processName != application.packageName)
    }
}
