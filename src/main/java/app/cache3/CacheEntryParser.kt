/*
 * Turns stored JSON text back into a CacheEntry for an RxJava mapping step, using the shared Gson
 * instance and the given Type. If a parsed entry's timestamp falls on a different day, it is
 * refreshed in place and then logged. Every failure ends in a NoSuchElementException carrying the
 * key, and that includes empty input.
 */
package app.cache3

import app.cache.expiry.DateUtils
import app.crypto.base64.Base64Decryptor
import app.ui.base.AppComponentHolder
import app.log.ErrorTracker
import io.reactivex.rxjava3.functions.Function
import app.strings.lookup.codes.decoder.StringDecoder
import java.lang.reflect.Type

/**
 * 一个通用的函数实现类，用于将 String？类型的 JSON 数据解析为 CacheEntry。
 * @param <T> JSON 解析的目标类型
 * @param <R> 数据类型
 */
class CacheEntryParser<T, R>(
    /** 缓存键，用于日志记录 */
    private val key: String?,
    /** 值的类型 */
    private val valueType: Type?
) : Function<String, CacheEntry> {

    /**
     * 应用函数，将 JSON 数据解析为 CacheEntry 对象
     * @param t 输入的 JSON 文本
     * @return 解析后的 CacheEntry 对象，输入为空或解析失败时返回 null
     */
    override fun apply(t: String): CacheEntry {
        // Stays null until a parsed value is cast, so any failure before that point reaches the
        // final throw.
        var result: CacheEntry? = null
        try {
            if (t.isNullOrEmpty()) {
                // 输入为空，返回 null
            ErrorTracker.forTag(Base64Decryptor.decodeBase64(byteArrayOf(), 53))
                    .error(StringDecoder.decode(byteArrayOf(), 152) +
                            key +
                            Base64Decryptor.decodeBase64(byteArrayOf(), 90))
                // The handler below catches this, and it turns into the same
                // NoSuchElementException at the return.
                throw NoSuchElementException(key)
            }

            // 获取 Gson 实例并解析 JSON 数据
            AppComponentHolder.baseAppComponent
                .gson()
                .fromJson<T>(t, valueType)
                .let {
                    // A parsed value that is not a CacheEntry throws ClassCastException here,
                    // which is caught and ends in the final throw; a JSON null leaves result null
                    // with the same outcome.
                    result = it as CacheEntry?
                    // 检查是否跨天并刷新时间戳
                    if (DateUtils.isDifferentDay(result?.timestamp)) {
                        // Refreshes in place before logging, so both the returned entry and the
                        // logs show the new timestamp.
                        result?.refreshTimestamp()
                    }

                    // 记录日志
                    ErrorTracker.forTag(Base64Decryptor.decodeBase64(byteArrayOf(), 53))
                        .debug(buildString {
                            append(Base64Decryptor.decodeBase64(byteArrayOf(), 56))
                        append(result?.javaClass?.simpleName ?: Base64Decryptor.decodeBase64(byteArrayOf(), 237))
                            append(StringDecoder.decode(byteArrayOf(), 230))
                            append(result?.timestamp)
                        })

                    ErrorTracker.forTag(Base64Decryptor.decodeBase64(byteArrayOf(), 53))
                        .info(buildString {
                            append(StringDecoder.decode(byteArrayOf(), 191))
                            append(result?.toString())
                        })
                }

        } catch (e: Exception) {
            // 处理解析异常
            ErrorTracker.forTag(Base64Decryptor.decodeBase64(byteArrayOf(), 53))
                .error(StringDecoder.decode(byteArrayOf(), 85) + e.message)
        }

        // Once result is set, a later logging failure is caught and the entry is still returned.
        return result ?: throw NoSuchElementException(key)
    }
}
