/*
 * Bridges ad status callbacks into a suspended coroutine. Status ordinals 3 and 4 report an event
 * name built from bytes, and ordinals 6 and 7 resume the held continuation with true. A null
 * status, and every other ordinal, is ignored.
 */
package app.step

import app.auth.result.Consumer
import app.debug.EventDispatcher
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AdStatusConsumer<T>(val it: Continuation<Boolean>) : Consumer<AdStatus> {
    override fun accept(t: AdStatus?) {
        // 广告状态变化的回调
        if (t != null) {
            when (t.ordinal) {
                3 -> {
                    // 解码事件名
                    val bytes = byteArrayOf()
                    // Walks from the last index down to 1, so each byte is XORed with its
                    // predecessor before that predecessor is changed. Byte 0 is then XORed with a
                    // fixed key.
                    var i = 15
                    while (i >= 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        i--
                    }
                    bytes[0] = (bytes[0].toInt() xor 98).toByte()
                    EventDispatcher.report(String(bytes, Charsets.UTF_8))
                }
                4 -> {
                    // 解码事件名
                    val bytes = byteArrayOf()
                    // Same scheme over one more byte, with a different key for byte 0.
                    var i = 16
                    while (i >= 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        i--
                    }
                    bytes[0] = (bytes[0].toInt() xor 29).toByte()
                    EventDispatcher.report(String(bytes, Charsets.UTF_8))
                }
                6, 7 -> it.resume(true)
            }
        }
    }
}
