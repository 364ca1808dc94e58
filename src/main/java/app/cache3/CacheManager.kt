/*
 * Serializes a cache entry to JSON with the shared Gson instance and hands the text to a key-value
 * store under the caller's key, returning that store's Observable. Before serializing, a timestamp
 * that falls on a different day is refreshed. save and instance are plain aliases of store and of
 * the object itself. CacheEntryParser applies the same day check on the read path.
 */
package app.cache3

import app.cache.expiry.DateUtils
import app.crypto.base64.Base64Decryptor
import app.core.base.common.storage.kv.DataBinderMapper
import app.core.base.common.storage.kv.StoredValue
import app.ui.base.AppComponentHolder
import app.log.ErrorTracker
import io.reactivex.rxjava3.core.Observable
import app.strings.lookup.codes.decoder.StringDecoder

object CacheManager {

    fun store(key:String, value:Any?):Observable<StoredValue>{
        // Throws for a null value or one that is not a CacheEntry, and nothing is stored then.
        val t = value as CacheEntry
        //检查时间戳是否跨天
        if (DateUtils.isDifferentDay(t.timestamp)) {
            getLogger().debug(StringDecoder.decode(byteArrayOf(), 141) + value.javaClass.simpleName + StringDecoder.decode(byteArrayOf(), 205))
            getLogger().debug(StringDecoder.decode(byteArrayOf(), 103) + t.timestamp + StringDecoder.decode(byteArrayOf(), 14) + System.currentTimeMillis() + StringDecoder.decode(byteArrayOf(), 70))
            // Refreshed before serialization so the stored JSON carries the new timestamp.
            t.refreshTimestamp()
        }

        // 将缓存条目转换为 JSON 文本并存储
        AppComponentHolder.baseAppComponent
            .gson()
            .toJson(value).let {
                // 按键存储 JSON 文本
                return DataBinderMapper.KEY_LAST_SHOWN
                    .getInstance()
                    .put(key,
                        it
                    )

        }
    }

    /** The manager itself, as the water page reaches it. */
    val instance: CacheManager
        get() = this

    /** Keeps [value] under [key]: the same as [store]. */
    fun save(key: String, value: Any?): Observable<StoredValue> = store(key, value)

    /**
     * 获取日志记录器实例。
     * @return 日志记录器
     */
    fun getLogger() = ErrorTracker.forTag(Base64Decryptor.decodeBase64(byteArrayOf(), 53))
}
