/*
 * Routes log calls to an ErrorTracker logger by Android priority, placing a decoded separator
 * between tag and message. The logger is created lazily on the first print, so constructing a
 * LogPrinter does no tracker work.
 */
package Oooo.o0OOo000.bootstrap.logging

import android.util.Log.DEBUG
import android.util.Log.ERROR
import android.util.Log.INFO
import android.util.Log.VERBOSE
import android.util.Log.WARN
import app.log.LogSink
import app.log.ErrorTracker
import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder

/**
 * 负责将日志信息根据优先级输出到对应的 `ErrorTracker.Logger` (通常是 Xlog 实现)。
 * 处理 `Log` 实例的延迟初始化。
 */
class LogPrinter : LogSink {

    // 延迟初始化 Xlog Logger
    val logger: ErrorTracker.Logger by lazy {
        ErrorTracker.create(StringDecoder.decode(byteArrayOf(),43))
    }

    /**
     * Only ERROR forwards the throwable, and other priorities drop it. Priorities outside VERBOSE
     * through ERROR, such as ASSERT, fall through to info.
     */
    override fun print(priority: Int, tag: String, message: String, throwable: Throwable?) {
        when (priority) {
            VERBOSE -> logger.verbose("$tag${Base64Decryptor.decodeBase64(byteArrayOf(), 186)}$message")
            DEBUG -> logger.debug("$tag${StringDecoder.decode(byteArrayOf(), 140)}$message")
            INFO -> logger.info("$tag${StringDecoder.decode(byteArrayOf(), 51)}$message")
            WARN -> logger.warn("$tag${StringDecoder.decode(byteArrayOf(), 70)}$message")
            ERROR -> {
                // With a throwable, tag and message are passed as separate arguments instead of
                // being concatenated.
                if (throwable != null) logger.error(throwable, StringDecoder.decode(byteArrayOf(), 6), tag, message)
                else logger.error("$tag${Base64Decryptor.decodeBase64(byteArrayOf(), 158)}$message")
            }
            else -> logger.info("$tag${Base64Decryptor.decodeBase64(byteArrayOf(), 179)}$message") // 其他级别统一为 INFO
        }
    }
}
