/*
 * Reports analytics events through EventDispatcher, keeping no state between calls, so the methods
 * may be called in any order. Each send method builds its event name at call time by decoding a
 * byte array with a numeric key through StringDecoder or Base64Decryptor. The parameterised
 * variants also build a one-entry KeyValueMap whose key is decoded the same way and whose value is
 * the caller's string.
 */
package app.cache.event

import android.content.Context
import app.ui.base.AppComponentHolder
import app.crypto.base64.Base64Decryptor
import app.debug.EventDispatcher
import lib.collection.KeyValueMap
import app.strings.lookup.codes.decoder.StringDecoder

/**
 * 事件上报
 */
object EventCache {
    private fun getContext(): Context {
        return AppComponentHolder.baseAppComponent.context()
    }

    /**
     * 发送事件
     */
    fun sendStartEvent() {
        EventDispatcher.onEvent(StringDecoder.decode(byteArrayOf(),223))
    }

    /**
     * 发送事件
     */
    fun sendStopEvent() {
        EventDispatcher.onEvent(Base64Decryptor.decodeBase64(byteArrayOf() ,107))
    }

    /**
     * 发送带参数的事件
     */
    fun sendKeyEvent(s: String) {
        // Each call makes its own map, so repeated calls never share parameters, and the map is
        // cleared only after onEventWithParams has returned.
        val map = KeyValueMap<String, String>()
        map.put(StringDecoder.decode(byteArrayOf() ,220), s)
        EventDispatcher.onEventWithParams(Base64Decryptor.decodeBase64(byteArrayOf() ,109), map)
        map.clear()
    }

    /**
     * 发送事件
     */
    fun sendPauseEvent() {
        EventDispatcher.onEvent(Base64Decryptor.decodeBase64(byteArrayOf() ,133))
    }

    /**
     * 发送事件
     */
    fun sendResumeEvent() {
        EventDispatcher.onEvent(StringDecoder.decode(byteArrayOf() ,121))
    }

    /**
     * 发送带参数的事件
     */
    fun sendValueEvent(s: String) {
        val map = KeyValueMap<String, String>()
        map.put(StringDecoder.decode(byteArrayOf() ,182), s)
        EventDispatcher.onEventWithParams(Base64Decryptor.decodeBase64(byteArrayOf() ,205), map)
        map.clear()
    }

    /**
     * 发送带参数的事件
     */
    fun sendTagEvent(s: String) {
        val map = KeyValueMap<String, String>()
        map.put(StringDecoder.decode(byteArrayOf() ,208), s)
        EventDispatcher.onEventWithParams(Base64Decryptor.decodeBase64(byteArrayOf() ,49), map)
        map.clear()
    }


}
