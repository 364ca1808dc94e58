/*
 * Adapts the vendor SDK's Utils, ConfigRegistry and CoreNative calls to the AppInfo interface, so
 * most getters simply forward to Utils. A single init call, guarded by an atomic flag, sets up the
 * app initializer, the ad callback, a config listener and config loading, and on first visibility
 * it also schedules time sync and AutoSize setup. The device-identity getters report an error and
 * return an empty string until init has run. After init, a channel callback fills buyChannel and
 * buyChannel2 and posts a match result to matchState, which getPrivacyConsent, getUserId and
 * getUserAgent then expose.
 */
package app.config.code

import app.cache2.AppInfo
import app.cache2.CachePolicy
import app.debug.Debugger
import app.debug.EventDispatcher
import app.cache.source.AppConfigManager
import app.env.build.flags.DebugFlags
import ad.nativead.AdEventLogger
import app.data.AppStateHolder
import app.data.AutoSizeAdapter
import app.storage2.AppLogTag
import app.debug.AppInitializer
import app.components.LazyHolder
import app.components.WorkerStarter
import app.sdk.core.base.config.ConfigLoader
import app.sdk.core.base.config.ConfigRegistry
import app.sdk.core.base.config.ConfigWrapper
import app.sdk.core.base.state.ConfigState
import app.sdk.core.store.extra.ExtraStore
import app.security.strings.codec.impl.StringCipher
import app.log.ErrorTracker
import app.ad.popup2.ResultObserver
import app.ad.popup2.SdkState
import app.auth.fragment.AuthFragment
import app.fragment.FragmentProvider
import app.time.OpenTimeManager
import android.app.Activity
import android.app.Application
import android.content.Context
import com.vimedia.ad.common.ADManager
import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE
import com.vimedia.core.kinetic.common.param.Utils
import com.vimedia.core.kinetic.jni.CoreNative
import com.vimedia.track.TrackManager
import java.util.concurrent.atomic.AtomicBoolean
import me.jessyan.autosize.AutoSizeConfig
import androidx.lifecycle.MutableLiveData
import app.strings.lookup.codes.decoder.StringDecoder

class MediaSdk : AppInfo {
    /**
     * Set once by init through compareAndSet; the guarded getters read it to decide whether Utils
     * may be queried yet.
     */
    @JvmField
    val initialized = AtomicBoolean(false)
    /**
     * Empty until the channel callback in init runs; getUserId returns this value.
     */
    @JvmField
    var buyChannel = ""
    /**
     * Filled by the same channel callback and returned from getUserAgent.
     */
    @JvmField
    var buyChannel2 = ""
    /**
     * Holds no value until the channel callback posts whether buyChannel counts as a match;
     * getPrivacyConsent hands out this same instance.
     */
    @JvmField
    val matchState = MutableLiveData<Boolean>()
    /**
     * Returned from getCacheFlags as this object's CachePolicy.
     */
    @JvmField
    val listeners = CfgCodeChecker()

    override fun getAppName(): String {
        return Utils.get_appname()
    }

    override fun getPackageName(): String {
        return Utils.get_package_name()
    }

    override fun getAppId(): String {
        return Utils.get_appid()
    }

    override fun getAppKey(): String {
        return Utils.get_appkey()
    }

    override fun getAppVersion(): String {
        return Utils.get_app_ver()
    }

    override fun getChannel(): String {
        return Utils.getChannel()
    }

    override fun getUserAgent(): String {
        return buyChannel2
    }

    override fun getProjectId(): String {
        return Utils.get_prjid()
    }

    /**
     * Before init this reports an error and returns an empty string instead of calling Utils;
     * getDeviceId, getBaseUrl and getLsn follow the same rule.
     */
    override fun getOaid(): String {
        if (!initialized.get()) {
            ErrorTracker.report(StringDecoder.decode(byteArrayOf(), 144), StringCipher.decode(byteArrayOf(), 5))
            return ""
        } else {
            return Utils.get_oaid()
        }
    }

    override fun getDeviceId(): String {
        if (!initialized.get()) {
            ErrorTracker.report(StringDecoder.decode(byteArrayOf(), 89), StringCipher.decode(byteArrayOf(), 244))
            return ""
        } else {
            // A null device id becomes an empty string, so callers never receive null.
            return Utils.get_fixImei() ?: ""
        }
    }

    override fun init(context: Context) {
        // Only the first caller flips the flag and runs the setup; later or concurrent calls do
        // nothing, even with a different context.
        if (initialized.compareAndSet(false, true)) {
            EventDispatcher.report(StringCipher.decode(byteArrayOf(), 194))
            val initializer = AppInitializer.getInstance()
            // The cast requires the application context to be an Application instance.
            val application = context.applicationContext as Application
            initializer.init(application)
            ADManager.getInstance().setADParamCallback(AdEventLogger())
            val configRegistry = ConfigRegistry.getInstance()
            val configListener = Oooo.o0OOo000.bootstrap.AppInitializer.instance.ConfigListener()
            configRegistry.listeners.add(configListener)

            // Configs that are already loaded are reported to the new listener right away
            if (configRegistry.adConfig != null) configListener.onConfigLoaded(CFGTYPE.CTYPE_AD, CFGCODE.SUCCESS)
            if (configRegistry.mmConfig != null) configListener.onConfigLoaded(CFGTYPE.CTYPE_MM, CFGCODE.SUCCESS)

            // All four flags are cleared before the settings are passed, with a null second
            // argument, to ConfigLoader.load.
            val flagSettings = ConfigWrapper.ConfigSettings()
            flagSettings.flag1 = false
            flagSettings.flag2 = false
            flagSettings.flag3 = false
            flagSettings.flag4 = false
            ConfigLoader.load(context, ConfigWrapper(flagSettings, null))
            // The debug marker decides the enabled state, which is then copied into
            // OpenTimeManager.synced below.
            AppStateHolder.getInstance().enabled = Debugger.hasMarker()
            val appState: AppStateHolder = AppStateHolder.getInstance()
            // visibleState is set to true at the end of this block, so time sync and AutoSize
            // setup run only while it is not already true.
            if (appState.visibleState.value != true) {
                OpenTimeManager.getInstance().synced = appState.enabled
                OpenTimeManager.getInstance().scheduleServerTimeSync()
                AppLogTag.info(StringCipher.decode(byteArrayOf(), 158), StringDecoder.decode(byteArrayOf(), 151))

                // AutoSize UI 适配
                AutoSizeConfig.getInstance().setOnAdaptListener(AutoSizeAdapter())
                // 取消这些 Activity 的适配，CancelAdapt
                listOf<String>() // 指定 Activity 排除 AutoSize 适配
                    .map { cn: String ->
                        try {
                            // A class name that cannot be loaded becomes null and is skipped in
                            // forEach instead of failing init.
                            Class.forName(cn)
                        } catch (e: Exception) {
                            null
                        }
                    }
                    .forEach { clazz ->
                        if (clazz != null) {
                            AutoSizeConfig.getInstance().getExternalAdaptManager().addCancelAdaptOfActivity(clazz)
                        }
                    }
                appState.visibleState.setValue(true)

                AppLogTag.info(StringDecoder.decode(byteArrayOf(), 125), StringDecoder.decode(byteArrayOf(), 65))
            }
            LazyHolder.getInstance()
            // Both observers are attached with observeForever, so they stay registered for the
            // life of the process; nothing here removes them.
            if (DebugFlags.isEnabled()) {
                AppConfigManager.instance.autoConfigLiveData.observeForever(WorkerStarter)
                // The news tab's factory, and the news session from the remote config (ResultObserver)
                AuthFragment.getInstance().value = FragmentProvider()
                AppConfigManager.instance.autoConfigLiveData.observeForever(ResultObserver<Any?>(SdkState.instance.value))
            }
            val registry = ConfigRegistry.getInstance()
            val channelCallback = object : ConfigRegistry.ChannelCallback {
                override fun onResult(first: String?, second: String?) {
                    buyChannel = Utils.getBuyChannel() ?: ""
                    buyChannel2 = Utils.getBuyChannel2() ?: ""
                    // The match is false for an empty channel or for either of two excluded
                    // values; any other non-empty channel gives true.
                    val isMatch = buyChannel.isNotEmpty() && buyChannel != StringCipher.decode(byteArrayOf(), 131) && buyChannel != StringDecoder.decode(byteArrayOf(), 16)
                    matchState.setValue(isMatch)
                    ErrorTracker.log(StringDecoder.decode(byteArrayOf(), 151) + buyChannel + StringDecoder.decode(byteArrayOf(), 102) + buyChannel2 + StringDecoder.decode(byteArrayOf(), 2) + isMatch)
                }
            }
            // With channel matching off, the callback runs at once with placeholder arguments it
            // ignores, so matchState is still set from Utils; otherwise the registry is left to
            // call it.
            if (!ConfigState.getInstance().channelMatchEnabled) {
                channelCallback.onResult("notMatch", "notMatch")
            } else {
                registry.registerChannelCallback(channelCallback)
            }
        }
    }


    override fun setAppToken(extra: String) {
        ConfigRegistry.getInstance()
        // Stores the value under the sdk_app_extra key; the registry instance is fetched first but
        // its result is not used.
        ExtraStore.put("sdk_app_extra", extra)
    }

    override fun getBaseUrl(): String {
        if (!initialized.get()) {
            ErrorTracker.report(StringDecoder.decode(byteArrayOf(), 129), StringCipher.decode(byteArrayOf(), 172))
            return ""
        }
        return Utils.get_lsn()
    }

    override fun getLsn(): String {
        if (!initialized.get()) {
            ErrorTracker.report(StringDecoder.decode(byteArrayOf(), 11), StringDecoder.decode(byteArrayOf(), 235))
            return ""
        }
        // Prefers get_c_lsn; if it throws or returns null or empty, get_lsn is used instead, so an
        // empty get_c_lsn yields get_lsn's value.
        var res: String? = ""
        try {
            res = Utils.get_c_lsn()
        } catch (ignored: Exception) {
        }
        if (!res.isNullOrEmpty()) {
            return res
        }
        return Utils.get_lsn()
    }

    fun getSdkConfig(): ConfigRegistry {
        return ConfigRegistry.getInstance()
    }

    /**
     * attachActivity and the two activity lifecycle hooks below have empty bodies.
     */
    override fun attachActivity(activity: Activity) {
    }

    override fun setCacheLevel(priority: Int) {
        // The priority is passed unchanged to TrackManager as its active flag.
        TrackManager.getInstance().setActiveFlag(priority)
    }

    override fun clearCache() {
        getSdkConfig()
        // Asks the native core to update the ad config; the getSdkConfig result above is
        // discarded.
        CoreNative.nativeUpdateADCfg()
    }

    override fun reset() {
        getSdkConfig()
        // Asks the native core to update the MM channel config; the getSdkConfig result above is
        // discarded.
        CoreNative.nativeUpdateMMChl()
    }

    override fun getCacheFlags(): CachePolicy {
        return listeners
    }

    override fun getUserId(): String {
        return buyChannel
    }

    override fun getEntryCount(): Int {
        // The four count getters return CfgCodes.cfgTypeIndex for a fixed config type rather than
        // a counted value: GAME here, then MM, XYX and AD.
        return CfgCodes.cfgTypeIndex(CFGTYPE.CTYPE_GAME)
    }

    override fun getMaxSize(): Int {
        return CfgCodes.cfgTypeIndex(CFGTYPE.CTYPE_MM)
    }

    override fun getHitCount(): Int {
        return CfgCodes.cfgTypeIndex(CFGTYPE.CTYPE_XYX)
    }

    override fun getMissCount(): Int {
        return CfgCodes.cfgTypeIndex(CFGTYPE.CTYPE_AD)
    }

    companion object {
        /**
         * Runs one decode when the class is first loaded; its result is discarded.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 118)
        }
    }

    /**
     * Returns matchState itself, so observers see whatever value the channel callback posts.
     */
    override fun getPrivacyConsent(): MutableLiveData<Boolean> {
        return matchState
    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {
    }
}
