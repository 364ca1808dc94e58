/*
 * Provides a logger created on first access from a decoded name, and two functions that pass
 * events and messages straight to EventDispatcher.
 */
package app.util2

import app.debug.EventDispatcher
import app.base.common.log.Looger
import app.strings.lookup.codes.decoder.StringDecoder

val logger by lazy { Looger.getLogger(StringDecoder.decode(byteArrayOf(), 24)) }

fun trackEvent(eventName: String, params: Map<String, String>) {
    EventDispatcher.dispatch(eventName, params)
}

fun logMessage(message: String) {
    EventDispatcher.log(message)
}
