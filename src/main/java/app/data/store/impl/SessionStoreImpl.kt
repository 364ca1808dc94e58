/*
 * Persists Quota and Stamp as Gson JSON strings in KvStore's store under decoded keys. Loading
 * parses those strings back and falls back to a freshly constructed object when parsing yields
 * nothing. checkAndReset loads the session and formats its timestamp and the current time with the
 * same pattern. It logs both values and overwrites the stored session with a new Quota when the
 * two formatted strings differ.
 */
package app.data.store.impl

import android.util.Log
import app.crypto.builder.BuilderStringDecoder
import app.crypto.base64.Base64Decryptor
import app.running.core.data.model.Quota
import app.running.core.data.model.Stamp
import app.data.store.SessionStore
import app.cache.expiry.DateUtils
import app.kv.KvStore
import com.google.gson.Gson
import java.util.Date
import app.strings.lookup.codes.decoder.StringDecoder

/**
 配额会话和应用设置的 KV 存储实现
 基于 KvStore 执行持久化读写
 */
class SessionStoreImpl : SessionStore {

    // 保存配额到KV存储
    override fun saveSession(session: Quota) {
        KvStore.getInstance().store.encode(Base64Decryptor.decodeBase64(byteArrayOf(), 183), Gson().toJson(session))
        // Recomputed on every save from the session just written, so it matches the JSON; for
        // example, total 10 and used 3 store 7.
        KvStore.getInstance().store.encode(StringDecoder.decode(byteArrayOf(), 236), session.total - session.used)
    }

    // 从KV存储读取配额会话对象，[首次返回空对象]
    override fun loadSession(): Quota {
        val json = KvStore.getInstance().store.decodeString(Base64Decryptor.decodeBase64(byteArrayOf(), 183), "")
        return try {
            // An empty stored value makes Gson return null, and a parse exception is printed and
            // turned into null. The elvis after the try maps either case to a new Quota, so
            // callers never receive null.
            if (json != null) Gson().fromJson(json, Quota::class.java) else null
        } catch (e: Exception) { e.printStackTrace(); null } ?: Quota()
    }

    // 保存设置对象到KV存储
    override fun saveSettings(settings: Stamp) {
        KvStore.getInstance().store.encode(StringDecoder.decode(byteArrayOf(), 101), Gson().toJson(settings))
    }

    // 从KV存储读取设置对象，[首次返回空对象]
    override fun loadSettings(): Stamp {
        val json = KvStore.getInstance().store.decodeString(StringDecoder.decode(byteArrayOf(), 101), "")
        return try {
            // Follows the same fallback as loadSession, yielding a new Stamp when the stored JSON
            // is empty or unparsable.
            if (json != null) Gson().fromJson(json, Stamp::class.java) else null
        } catch (e: Exception) { e.printStackTrace(); null } ?: Stamp()
    }

    // 从KV存储的状态，如果不是当前日期，重置会话
    override fun checkAndReset() {
        val session = loadSession()
        // Both dates use the same decoded pattern, so the reset check below is a plain string
        // comparison of the two formatted values.
        val lastDate = DateUtils.formatDate(Date(session.timestamp), Base64Decryptor.decodeBase64(byteArrayOf(), 187))
        val today = DateUtils.formatDate(Date(), Base64Decryptor.decodeBase64(byteArrayOf(), 187))
        val tag = StringDecoder.decode(byteArrayOf(), 98)
        val builder = StringBuilder()
        // 追加日志前缀与上次日期
        BuilderStringDecoder.appendDecoded(byteArrayOf(), 8, builder, lastDate)
        Log.i(tag, builder.append(StringDecoder.decode(byteArrayOf(), 239)).append(today).toString())
        // A reset goes through saveSession, so the remaining-count entry is also rewritten from
        // the new Quota's total and used.
        if (lastDate != today) { Log.i(StringDecoder.decode(byteArrayOf(), 176), Base64Decryptor.decodeBase64(byteArrayOf(), 136)); saveSession(Quota()) }
    }

    companion object {
        // 类加载时调用解码，结果未使用
        init {
            Base64Decryptor.decodeBase64(byteArrayOf(), 243)
        }
    }
}
