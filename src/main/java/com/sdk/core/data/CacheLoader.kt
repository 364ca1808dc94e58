/*
 * Maps a refresh-time value to a stream of cached items for one key, as an RxJava function that
 * returns an Observable for each input value.
 */
package com.sdk.core.data

import com.common.text.codec.bytes.ByteDecoder
import com.storage.core.data.local.cache.CacheDatabase
import com.storage.core.data.local.cache.CacheTimeStore
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import app.strings.lookup.codes.decoder.StringDecoder

/**
 * 数据加载器
 */
class CacheLoader<T, R>(val cacheKey: String) : Function<Long, Observable<T>> {

    /**
     * 超过阈值时返回空数据，否则记录刷新时间并查询缓存数据
     */
    override fun apply(lastRefreshTime: Long): Observable<T> {
        // Above 1000 the result is empty: 1500 completes with no items, while 1000 or 500 go on to
        // the cache query.
        return if (lastRefreshTime > 1000L) {
            Logger.get().debug("${ByteDecoder.decode(byteArrayOf(), 203)}$cacheKey${ByteDecoder.decode(byteArrayOf(), 125)}$lastRefreshTime")
            Observable.empty<T>()
        } else {
            val time = System.currentTimeMillis()
            Logger.get().info("${ByteDecoder.decode(byteArrayOf(), 141)}$cacheKey${StringDecoder.decode(byteArrayOf(), 67)}$time")
            LogHelper.log(StringDecoder.decode(byteArrayOf(), 163))
            // The same timestamp is stored for the key and passed to the query, whose list result
            // is then emitted item by item.
            CacheTimeStore.update(cacheKey, time)
            CacheDatabase.cacheDao().query(cacheKey, time)
                .flattenAsObservable { it }
        }
    }
}
