package app.debug

import android.app.Application
import app.cache2.AppInfo
import java.util.concurrent.atomic.AtomicBoolean

/**
 * App初始化
 * Application 启动入口点
 *
 * Starts the core SDK once, keeps the application's [AppInfo] and channel, and hands out the
 * values that requests and pages need (ids, channel, lsn). The privacy state is the one the
 * [AppInfo] records: without it, [hasPrivacyConsent] is false.
 */
object AppInitializer {

    @JvmField
    val initState = AtomicBoolean(false)

    private var pendingInit: Runnable? = null

    private var application: Application? = null

    private var info: AppInfo? = null

    /** The application's info; there is none before [init] or [initInternal]. */
    @JvmStatic
    val appInfo: AppInfo
        get() = info ?: throw IllegalStateException("AppInitializer has no AppInfo yet")

    private var channelId: String = ""

    val initialized: Boolean
        get() = initState.get()

    val isInitialized: Boolean
        get() = initState.get()

    val appNameLazy: Lazy<String> = lazy { getAppName() }

    @JvmStatic
    fun getInstance(): AppInitializer = this

    /** Starts the core SDK, once (the bootstrap AppInitializer does it). */
    fun init(application: Application) {
        Oooo.o0OOo000.bootstrap.AppInitializer.instance.init(application)
    }

    /** Keeps the app's info and channel and starts at once. */
    @JvmStatic
    fun init(application: Application, appInfo: AppInfo, channelId: String) {
        keep(application, appInfo, channelId)
        start()
    }

    /** Keeps the app's info and channel; the start waits for [runPendingInit]. */
    @JvmStatic
    fun initInternal(application: Application, appInfo: AppInfo, channelId: String) {
        keep(application, appInfo, channelId)
        pendingInit = Runnable { start() }
    }

    /** Runs the start that [initInternal] left waiting, if any. */
    @JvmStatic
    fun runPendingInit() {
        val task = pendingInit
        pendingInit = null
        task?.run()
    }

    private fun keep(application: Application, appInfo: AppInfo, channelId: String) {
        this.application = application
        this.info = appInfo
        this.channelId = channelId
    }

    private fun start() {
        val app = application ?: return
        if (initState.compareAndSet(false, true)) {
            // The app's AppInfo (app/config/code/MediaSdk) starts the ad SDK and observes the remote config with
            // WorkerStarter, which starts the config check job.
            info?.init(app)
        }
    }

    @JvmStatic
    fun hasPrivacyConsent(): Boolean = info?.privacyConsent?.value == true

    /** True while the app has not started (no SDK, no ids). */
    @JvmStatic
    fun isUnavailable(): Boolean = !initState.get()

    /** The key the channel is read with. No key is kept in the code: it is empty. */
    @JvmStatic
    fun getSecretKey(): String = ""

    @JvmStatic
    val appId: String
        @JvmName("appIdValue") get() = getAppId()

    @JvmStatic
    fun getAppId(): String = info?.appId.orEmpty()

    @JvmStatic
    val projectId: String
        @JvmName("projectIdValue") get() = getProjectId()

    @JvmStatic
    fun getProjectId(): String = info?.projectId.orEmpty()

    @JvmStatic
    val channel: String
        @JvmName("channelValue") get() = getChannel()

    @JvmStatic
    fun getChannel(): String = channelId.ifEmpty { info?.channel.orEmpty() }

    @JvmStatic
    fun getLsn(): String = info?.lsn.orEmpty()

    @JvmStatic
    fun getUserId(): String = info?.userId.orEmpty()

    @JvmStatic
    fun getAppName(): String = info?.appName.orEmpty()

    /** The version the app reports with its device info. */
    @JvmStatic
    fun getApplicationName(): String = info?.appVersion.orEmpty()

    @JvmStatic
    val packageName: String
        @JvmName("packageNameValue") get() = packageName()

    @JvmStatic
    fun packageName(): String = info?.packageName ?: application?.packageName.orEmpty()

    @JvmStatic
    val deviceId: String
        get() = info?.deviceId.orEmpty()

    /** The device's id, as requests send it. */
    @JvmStatic
    fun getUnique(): String = deviceId

    /** When the app was installed (the package's first install time), for the popups' delay after install. */
    @JvmStatic
    fun loadLastTimestamp(): io.reactivex.rxjava3.core.Single<Long> = io.reactivex.rxjava3.core.Single.fromCallable {
        val app = app.ui.base.AppComponentHolder.baseAppComponent.application()
        app.packageManager.getPackageInfo(app.packageName, 0).firstInstallTime
    }
}
