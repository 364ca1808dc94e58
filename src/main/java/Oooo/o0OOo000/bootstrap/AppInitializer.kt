/*
 * Starts the Kinetic SDK once per process through a lazily created singleton, and reacts to
 * config-load callbacks by scheduling background fetches. ConfigListener is an inner class, so
 * each listener belongs to an AppInitializer instance. A CTYPE_AD result runs Fetcher and a
 * CTYPE_MM result runs AdConfigFetchTask, both through TaskRunner.runInBackground. A fetch is
 * scheduled when the load succeeded or when the matching QueryBuilder value is still null, so a
 * failed load with data already present schedules nothing.
 */
package Oooo.o0OOo000.bootstrap

import android.app.Application
import ad.manager.core.AdLog as AdConfig
import ad.manager.core.QueryBuilder
import app.storage2.AppLogTag
import app.ad.config.AdConfigFetchTask
import app.ad.config.Fetcher
import app.core.tasks.config.fetch.TaskRunner
import app.kinetic.sdk.core.startup.KineticSdk
import app.kinetic.sdk.core.startup.callback.ConfigCallback
import app.crypto.base64.Base64Decryptor
import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE
import java.util.concurrent.atomic.AtomicBoolean
import app.strings.lookup.codes.decoder.StringDecoder

/**
 *
 *  App初始化
 * Application 启动入口点
 *
 *
 */
class AppInitializer private constructor() {

    /**
     * Set to true by the first init call and never reset, so every later or concurrent call skips
     * KineticSdk.init.
     */
    private val initialized = AtomicBoolean(false)

    fun init(application: Application) {
        if (initialized.compareAndSet(false,true)) {
            KineticSdk.init(application)
        }
    }

    inner class ConfigListener : ConfigCallback {

        override fun onConfigLoaded(cfgtype: CFGTYPE?, cfgcode: CFGCODE?) {
            AppLogTag.info(StringDecoder.decode(byteArrayOf(),112), Base64Decryptor.decodeBase64(byteArrayOf(),52) + cfgtype + Base64Decryptor.decodeBase64(byteArrayOf(),12) + cfgcode)

            when (cfgtype) {

                CFGTYPE.CTYPE_AD -> {
                    val isConfigSuccess = cfgcode == CFGCODE.SUCCESS
                    AdConfig.info(Base64Decryptor.decodeBase64(byteArrayOf(),60), Base64Decryptor.decodeBase64(byteArrayOf(),254) + isConfigSuccess)
                    // 配置成功或本地尚无数据时，在后台拉取
                    if (isConfigSuccess || QueryBuilder.getInstance().roots.value == null) {
                        TaskRunner.runInBackground(Fetcher()::run)
                    }
                }

                CFGTYPE.CTYPE_MM -> {
                    val isConfigSuccess = cfgcode == CFGCODE.SUCCESS
                    AdConfig.info(StringDecoder.decode(byteArrayOf(),100), Base64Decryptor.decodeBase64(byteArrayOf(),164) + isConfigSuccess)
                    // Same rule as the CTYPE_AD branch, but checks leaves instead of roots; for
                    // example, a non-SUCCESS code with leaves already set schedules no task.
                    if (isConfigSuccess || (QueryBuilder.getInstance().leaves).value == null) {
                        TaskRunner.runInBackground(AdConfigFetchTask()::run)
                    }
                }

                else -> {}

            }
        }
    }

    companion object {
        /**
         * Built on first access; lazy's default synchronized mode yields one shared instance.
         */
        val instance: AppInitializer by lazy { AppInitializer() }

        init {
            // 解码结果未被使用
            Base64Decryptor.decodeBase64(byteArrayOf(), 48)
        }
    }
}
