package app.ad.session

import app.auth.result.Consumer
import ad.manager.core.AdListenerDispatcher
import ad.manager.core.AdLog
import ad.manager.core.Lookup
import ad.manager.core.QueryBuilder
import app.ad.model.AdResult
import app.ad.model.config.AdConfig as AdConfig
import app.view.host.ViewController
import app.view.host.ViewHost
import ad.cache.load.AdLoadTask
import ad.cache.load.AdPool
import ad.manager.load.AdLoadManager
import app.crypto.base64.Base64Decryptor
import app.crypto.builder.BuilderStringDecoder
import app.strings.lookup.codes.decoder.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.apiimpl.ad.AdSession

class AdRequestHandler : Lookup {
    override fun indexOf(key: String): Int {
        val typeRules = QueryBuilder.instance.root
        if (typeRules == null) {
            AdLog.error(
                StringDecoder.decode(byteArrayOf(), 25), StringDecoder.decode(byteArrayOf(), 218))
            return 0
        }

        val adType = typeRules.find(key, 0)
        if (adType == null) {
            AdLog.error(StringDecoder.decode(byteArrayOf(), 244), StringDecoder.decode(byteArrayOf(), 138))
            return 0
        }
        
        return AdPool.instance.countAvailable(adType)
    }

    override fun resolve(config: AdConfig, host: ViewHost, consumer: Consumer<AdResult<AdConfig>>): ViewController? {
        val typeRules = QueryBuilder.instance.root
        if (typeRules == null) {
            AdLog.error(StringDecoder.decode(byteArrayOf(), 191), StringDecoder.decode(byteArrayOf(), 98))
            
            val errorResult = AdResult<AdConfig>(config, AdStatus.ERROR, Base64Decryptor.decrypt(byteArrayOf(), 247))
            (consumer as AdListenerDispatcher).accept(errorResult)
        } else {
            val adType = typeRules.find(config.id, 0)
            if (adType != null) {
                if (config.timestamp <= 0) {
                    config.timestamp = QueryBuilder.instance.limits[adType.type] ?: 5000L
                }
                val adSession = AdSession(config, adType, consumer)
                adSession.attach(host, config.placement, config.parentPlacement)
                return adSession
            }
            
            AdLog.error(
                StringDecoder.decode(byteArrayOf(), 37),
                BuilderStringDecoder.buildWith(byteArrayOf(), 96,
                    StringBuilder().append(StringDecoder.decode(byteArrayOf(), 136)).append(config.id)))
            
            val errorResult = AdResult<AdConfig>(config, AdStatus.ERROR,
                BuilderStringDecoder.appendAndBuild(byteArrayOf(), 150,
                    StringBuilder().append(StringDecoder.decode(byteArrayOf(), 112)).append(config.id)))
            (consumer as AdListenerDispatcher).accept(errorResult)
        }
        
        return null
    }

    override fun matches(customId: String, consumer: Consumer<AdResult<AdConfig>>): Boolean {
        val config = AdConfig(customId)
        val typeRules = QueryBuilder.instance.root
        if (typeRules == null) {
            AdLog.error(
                StringDecoder.decode(byteArrayOf(), 113), Base64Decryptor.decrypt(byteArrayOf(), 251))
            
            val errorResult = AdResult<AdConfig>(config, AdStatus.ERROR, Base64Decryptor.decrypt(byteArrayOf(), 205))
            consumer.accept(errorResult)
            return false
        }

        val adType = typeRules.find(customId, 0)
        if (adType == null) {
            val logTag = StringDecoder.decode(byteArrayOf(), 98)
            val logBuilder = StringBuilder()
            BuilderStringDecoder.appendPrefixed(byteArrayOf(), 60, logBuilder, customId)
            AdLog.error(
                logTag, BuilderStringDecoder.appendAndBuild(byteArrayOf(), 232, logBuilder))
            
            val messageBuilder = StringBuilder()
            BuilderStringDecoder.appendLabeled(byteArrayOf(), 164, messageBuilder, customId)
            val errorResult = AdResult<AdConfig>(config, AdStatus.ERROR,
                BuilderStringDecoder.appendAndBuild(byteArrayOf(), 193, messageBuilder))
            consumer.accept(errorResult)
            return false
        }

        val preloadTask = AdLoadTask(config, adType, consumer)
        val expireTime = 60000 // 默认1分钟
        preloadTask.startTimer(expireTime.toLong())
        AdLoadManager.instance.enqueue(preloadTask)
        return true
    }
}
