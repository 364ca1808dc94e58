/*
 * Starts an app's services when its process launches: event tracking, routing, key-value storage,
 * logging, crash reporting and server time sync. setup attaches page-view tracking first, then
 * stops if skip is true; otherwise it settles the channel id and checks it against the one
 * ChannelReader yields, then starts each service in turn. initProcess sets up Debugger with the
 * application context and installs crash and error-dump handling. Subclasses supply appConfig and
 * appState, which setup, initProcess and loadSdkName read.
 */
package app.base

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import app.base.ActivityTracker
import app.debug.AppInitializer
import app.debug.Debugger
import app.debug.TimedValueProvider
import app.proxy.launch.ProxyStarter
import app.cache2.AppInfo
import app.crash.CrashReporter
import app.deeplink.DeepLinkNavigator
import app.sdk.config.RequestConfig
import app.sdk.config.SdkHolder
import app.registry.HandlerProvider
import com.base.common.core.channel.reader.ChannelReader
import app.ui.base.AppComponentHolder
import com.base.common.core.component.app.DataBindingComponent
import app.core.log.config.LogConfig
import com.base.common.core.log.process.ProcessInfo
import com.base.common.core.log.tracker.ErrorDumpTask
import app.log.ErrorTracker
import app.time.OpenTimeManager
import com.tencent.mmkv.MMKV
import app.crypto.builder.BuilderStringDecoder
import support.text.TextDecoder
import com.xandroidmw.zxctsoptic.R
import java.util.concurrent.Callable
import app.strings.lookup.codes.decoder.StringDecoder
import net.event.EventConfig
import net.event.track.EventListener
import net.event.track.page.PageViewHolder
import org.crash.report.ErrorCallback
import org.crash.report.ErrorReporter

abstract class BaseApplication(application: Application) : DataBindingComponent(application), HandlerProvider {

    init {
        TextDecoder.decode(byteArrayOf(), 38)
    }

    /**
     * Filled in by setup when empty and passed on to AppInitializer.
     */
    @JvmField
    var channelId = ""

    /**
     * Set from appState.enabled in initProcess and handed to Debugger.setForceClear.
     */
    @JvmField
    var debugEnabled = false

    override fun setup(processName: String, skip: Boolean) {
        // Tracking is attached before the skip check, so it runs even when skip is true; any
        // exception is swallowed so startup goes on.
        try {
            val builder = EventConfig.Builder()
            builder.pageViewHolder = PageViewHolder()
            EventListener.attach(application, EventConfig(builder))
        } catch (e: Exception) {
        }

        if (skip) {
            return
        }
        // Fallback order is the existing value, then the R.string.pcn resource, then a decoded
        // default; each step runs only if channelId is still empty.
        if (channelId.isEmpty()) {
            channelId = application.getString(R.string.pcn)
        }
        if (channelId.isEmpty()) {
            channelId = StringDecoder.decode(byteArrayOf(), 15)
        }
        StringDecoder.decode(byteArrayOf(), 144)
        val flagManager: Debugger = Debugger.getInstance()
        // With the Debugger marker, ARouter logging and debug mode are turned on and the channel
        // check is skipped.
        if (flagManager.hasMarker()) {
            ARouter.openLog()
            ARouter.openDebug()
        } else {
            val dexChannel = ChannelReader.getInstance().decode(AppInitializer.getSecretKey())
            // On a mismatch both ids are reported; in SharedPreferences the clear() runs before
            // the puts, so the file ends up holding only those two reset entries.
            if (dexChannel != channelId) {
                val builder = StringBuilder()
                BuilderStringDecoder.appendDecoded(byteArrayOf(), 188, builder, dexChannel)
                ErrorTracker.report(builder.append(StringDecoder.decode(byteArrayOf(), 2)).append(channelId).toString())
                application.getSharedPreferences(StringDecoder.decode(byteArrayOf(), 251), 0)
                    .edit()
                    .putString(StringDecoder.decode(byteArrayOf(), 170), "")
                    .putInt(StringDecoder.decode(byteArrayOf(), 212), 0)
                    .clear()
                    .apply()
            }
        }
        TextDecoder.decode(byteArrayOf(), 107)
        ARouter.init(application)
        TextDecoder.decode(byteArrayOf(), 147)
        // Both branches get the same application, appConfig and channelId; only the entry point
        // differs.
        if (TimedValueProvider.newTimedValue().isActive()) {
            AppInitializer.init(application, appConfig, channelId)
        } else {
            AppInitializer.initInternal(application, appConfig, channelId)
        }
        val rootDir = MMKV.getRootDir()
        // MMKV is initialized only when it has no root dir yet; either branch reports a different
        // message.
        if (rootDir.isNullOrEmpty()) {
            MMKV.initialize(application)
            ErrorTracker.report(StringDecoder.decode(byteArrayOf(), 117))
        } else {
            ErrorTracker.report(TextDecoder.decode(byteArrayOf(), 131))
        }

        DeepLinkNavigator.resolve<Any>(StringDecoder.decode(byteArrayOf(), 254))
        LogConfig.init(application)
        LogConfig.setDebug(flagManager.hasMarker())
        application.registerActivityLifecycleCallbacks(LogDumpCallbacks())
        if (!skip) {
            val keepAlive: Lazy<KeyValueStore> = lazy { KeyValueStore.instance }
            // A stored value below 1000 ms counts as unset, so the first timestamp is saved once
            // and then kept.
            if (keepAlive.value.loadTimestamp() < 1000L) {
                keepAlive.value.saveTimestamp(System.currentTimeMillis())
            }
            DeepLinkNavigator.resolve<Any>(StringDecoder.decode(byteArrayOf(), 239))
        }
        // ActivityTracker registers first, then the proxy starts with the base component's
        // context, then time sync is scheduled.
        ActivityTracker.instance.register(application)
        ProxyStarter.getInstance().start(AppComponentHolder.baseAppComponent.getContext())
        initRouter()
    }

    fun initRouter() {
        // CONTEXT must be set before getInstance schedules the sync.
        OpenTimeManager.CONTEXT = application
        OpenTimeManager.getInstance().scheduleServerTimeSync()
    }

    override fun attachBaseContext(context: Context) {
        TextDecoder.decode(byteArrayOf(), 175)
        super.attachBaseContext(context)
    }

    override fun onCreate() {
        StringDecoder.decode(byteArrayOf(), 198)
        super.onCreate()
    }

    override fun initProcess() {
        debugEnabled = appState.enabled
        val flagManager: Debugger = Debugger.getInstance()
        flagManager.setContextProvider(Callable<Context> {
            application
        })
        flagManager.setForceClear(debugEnabled)
        val processName = ProcessInfo.getProcessName()
        var suffix = ""
        // The suffix is the text after the first ':', so "com.app:push" gives "push"; a name
        // without a colon gives "".
        if (processName.isNotEmpty()) {
            val index = processName.indexOf(':')
            if (index > 0) {
                suffix = processName.substring(index + 1)
            }
        }
        // The main process gets an empty tag; other processes get a prefixed tag built from the
        // suffix, which ErrorDumpTask receives.
        val processTag = if (suffix.isEmpty()) "" else BuilderStringDecoder.newBuilder("").append(StringDecoder.decode(byteArrayOf(), 89)).append(suffix).toString()
        val debugMode = flagManager.hasMarker()
        // The crash reporter is installed before the dump task runs on this thread; the task is
        // then handed to ErrorTracker.
        CrashReporter.install()
        val task = ErrorDumpTask(application, processTag, debugMode)
        task.run()
        ErrorTracker.setDumpTaskRef(task)
        ErrorTracker.setTag("")
        ErrorTracker.setPrefix(TextDecoder.decode(byteArrayOf(), 143))
        ErrorReporter.setErrorCallback(ErrorLogger())
    }

    override fun loadSdkName() {
        val state = appState
        val holder = SdkHolder.get()
        holder.config = state
        // The cast to non-null String throws if nameSource returns null or a non-String.
        holder.name = state.nameSource.call() as String
    }

    abstract val appConfig: AppInfo

    abstract val appState: RequestConfig

    class ErrorLogger : ErrorCallback {
        /**
         * A null message is swapped for a decoded default; the throwable is forwarded even when
         * null.
         */
        override fun onError(message: String?, throwable: Exception?) {
            ErrorTracker.logMessage(message ?: StringDecoder.decode(byteArrayOf(), 7))
            ErrorTracker.reportError(throwable, TextDecoder.decode(byteArrayOf(), 68))
        }
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 211)
        }
    }
}
