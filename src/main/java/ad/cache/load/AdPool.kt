/*
 * Keeps ready native ads per placement source in an in-memory map of lists, behind one lazily
 * created instance. getOrLoadEntry serves the highest-ecpm unlocked entry when the placement may
 * show; otherwise, or when the pool has nothing, it wraps the SDK's ready ad and adds it to the
 * list. countAvailable purges discarded entries before counting, so hasAvailable also cleans the
 * cache. Entries leave a list when purged or through onAdDisplayed.
 */
package ad.cache.load

import ad.manager.core.AdLog as LogModule
import ad.manager.core.QueryBuilder
import ad.nativead.NativeAdWrapper
import app.ad.config.AdSourceHelper
import app.ad.model.config.AdItemList
import app.ad.model.config.AdTypeKey
import app.crypto.base64.Base64Decryptor
import app.crypto.builder.BuilderStringDecoder
import app.log.LogHelper
import app.scene.SceneResult
import com.vellafen.apiimpl.ad.entity.AdStatus
import app.strings.lookup.codes.decoder.StringDecoder

/**
 * 广告缓存池
 * 按广告位 key（[AdTypeKey.source]）缓存广告，按优先级复用。
 */
class AdPool {


    /**
     * Keyed by AdTypeKey.source; a list may hold locked and discarded wrappers until
     * countAvailable drops the discarded ones.
     */
    private val cacheByPlacement = mutableMapOf<String, MutableList<NativeAdWrapper>>()

    /** 指定广告位是否有可用缓存 */
    fun hasAvailable(placement: AdTypeKey): Boolean =
        countAvailable(placement) > 0

    /**
     * 取一条可用缓存：可展示时优先返回缓存池中优先级最高的缓存，
     * 否则从 SDK 取已就绪的广告并加入缓存池
     */
    fun getOrLoadEntry(placement: AdTypeKey): NativeAdWrapper? {
        var item: NativeAdWrapper? = null
        val canShow = AdSourceHelper.canShow(placement)
        // When showing is not allowed the pool is skipped, yet an SDK ad found below is still
        // returned and cached.
        if (canShow) {
            // 1. 先从缓存池取最优 entry
            item = getActiveEntries(placement.source)?.let(::selectAdBestPriority)
        }

        // 2. 缓存池中没有时，检查 SDK 是否有已就绪的广告
        if( item == null ){
            val adParam = SceneResult.getInstance().getReadyParam(placement.name)
            LogHelper.info(
                LogModule.AD,
                Base64Decryptor.decrypt(byteArrayOf(), 193),
                StringDecoder.decode(byteArrayOf(), 1) + adParam
            )
            if(adParam != null){
                if( canShow ) {
                    // SHOW_SUCCESS is reported only when the placement may show; otherwise the ad
                    // is cached without a report.
                    AdSourceHelper.reportStatus(adParam,AdStatus.SHOW_SUCCESS)
                }
                item = NativeAdWrapper(placement,adParam)
                addEntry(placement.source, item)
            }
        }
        return item
    }

    /** 按优先级选择最优的缓存 entry（取 ecpm 最大的，相同时取靠前的）*/
    private fun selectAdBestPriority(items: List<NativeAdWrapper>): NativeAdWrapper? =
        items.reduceOrNull { o1,
                             o2 -> if (o1.ecpm >= o2.ecpm) o1 else o2 }

    /**
     * 获取指定广告位的有效缓存（过滤掉 lockStatus 为 1，即已锁定的）
     */
    fun getActiveEntries(placement: String): List<NativeAdWrapper>? =
        cacheByPlacement[placement]
            ?.filter { it.adParam.lockStatus != 1 }
            ?.toCollection(ArrayList())

    /**
     * 当前广告位可用数量：SDK 是否就绪（0 或 1）加上缓存池中有效缓存数量，
     * 统计前先清理已废弃的缓存
     */
    fun countAvailable(placement: AdTypeKey): Int {
        // The SDK contributes at most one ad to the count.
        val sdkReady = if (SceneResult.getInstance().isADReady(placement.name)) 1 else 0

        val poolCount = run {
            val list = cacheByPlacement[placement.source]
            if (!list.isNullOrEmpty()) {
                // An explicit iterator allows removal while looping; each discarded wrapper is
                // released before it leaves the list.
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    if (entry.adParam.isDiscarded) {
                        val discardTag = Base64Decryptor.decrypt(byteArrayOf(), 33)
                        val builder = StringBuilder()
                        BuilderStringDecoder.appendDecodedString(byteArrayOf(), 216, builder, placement.source)
                        LogHelper.info(
                            LogModule.AD,
                            discardTag,
                            builder.append(StringDecoder.decode(byteArrayOf(), 11))
                                .append(entry.ecpm).toString()
                        )
                        entry.release()
                        iterator.remove()
                    }
                }
            }
            // Locked entries survive the purge but are not counted: SDK ready plus three entries,
            // one discarded and one locked, gives 1 + 1 = 2.
            return@run getActiveEntries(placement.source)?.size ?: 0
        }
        val countTag = Base64Decryptor.decrypt(byteArrayOf(), 148)
        val builder = StringBuilder()
        BuilderStringDecoder.appendDecodedInt(byteArrayOf(), 52, builder, sdkReady)
        LogHelper.info(
            LogModule.AD,
            countTag,
            builder.append(Base64Decryptor.decrypt(byteArrayOf(), 65)).append(poolCount).toString()
        )
        return sdkReady + poolCount
    }

    /**
     * 从配置获取广告平台
     */
    fun getAdPlatforms(config: AdItemList, type: Int): List<AdTypeKey>? {
        // 按加载方式从 QueryBuilder 取广告位名称列表，再到配置中查找对应的广告位
        return when (type) {
            // Type 1 reads tags, 2 aliases, any other value names; an empty list yields null, and
            // names with no match in config are dropped.
            1 -> QueryBuilder.getInstance().tags
            2 -> QueryBuilder.getInstance().aliases
            else ->  QueryBuilder.getInstance().names
        }
            .takeIf { it.isNotEmpty() }
            ?.mapNotNull { config.find(it, type) }
    }

    /** Whether a filter of [QueryBuilder] blocks the position. */
    fun isBlocked(placement: AdTypeKey): Boolean =
        QueryBuilder.instance.filters.any { it.apply(placement) }

    /** A shown ad is used up: it leaves the cache. */
    fun onAdDisplayed(placementKey: String, wrapper: NativeAdWrapper) {
        // Removal matches by equality and does nothing when the key has no list.
        cacheByPlacement[placementKey]?.remove(wrapper)
    }

    /**
     * 添加缓存项
     */
    fun addEntry(placementKey: String, wrapper: NativeAdWrapper) {
        // The list is created on first use; adding the same wrapper twice stores it twice.
        val list = cacheByPlacement.getOrPut(placementKey) { mutableListOf() }
        list.add(wrapper)
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the instance is created once even when first
         * accessed concurrently.
         */
        private val lazyInstance: Lazy<AdPool> = lazy { AdPool() }
        val instance: AdPool by lazyInstance
    }

}
