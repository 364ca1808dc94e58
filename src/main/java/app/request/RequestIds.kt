/*
 * Hands out request ids from a process-wide counter and attaches each one to an intent as an
 * extra. Also supplies a logger.
 */
package app.request

import android.content.Intent
import app.crypto.base64.Base64Decryptor
import app.log.ErrorTracker
import app.strings.lookup.codes.decoder.StringDecoder
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicInteger

object RequestIds {
    // Seeded from the clock so ids differ between process starts
    private val idCounter by lazy { AtomicInteger(((System.currentTimeMillis() % 65535).toInt())) }
    private const val MAX_RETRIES = 10
    private val KEYS = HashSet<String>(32)
    private val LOG_BUFFER = LinkedList<String>()

    init {
        StringDecoder.decode(byteArrayOf(), 176)
        StringDecoder.decode(byteArrayOf(), 188)
    }

    fun assignRequestId(intent: Intent): String {
        // incrementAndGet keeps ids unique within a process even across threads; a seed of 500
        // yields 501, then 502.
        val id = idCounter.incrementAndGet().toString()
        intent.putExtra(Base64Decryptor.decrypt(byteArrayOf(), 220), id)
        return id
    }

    fun getLogger(): ErrorTracker.Logger {
        return ErrorTracker.create(StringDecoder.decode(byteArrayOf(), 62))
    }
}
