/*
 * Sends analytics events and messages to an ErrorTracker logger under one decoded tag. track
 * builds a line from a decoded prefix with the event name, a decoded separator, the params map's
 * string form and a closing bracket. report prepends a decoded prefix to the message.
 */
package app.diagnostics.device

import app.log.ErrorTracker
import app.crypto.base64.Base64Decryptor
import app.crypto.builder.BuilderStringDecoder
import app.deeplink.AnalyticsSink
import app.strings.lookup.codes.decoder.StringDecoder

class ReportLogger : AnalyticsSink {
    override fun track(eventName: String, params: Map<String, String>) {
        ErrorTracker.forTag(Base64Decryptor.decodeBase64(byteArrayOf(), 157))
            .log(StringBuilder().apply {
                BuilderStringDecoder.appendDecoded(byteArrayOf(), 100, this, eventName)
                append(StringDecoder.decode(byteArrayOf(), 215))
                append(params)
                append(']')
            }.toString())
    }

    override fun report(message: String) {
        ErrorTracker.forTag(Base64Decryptor.decodeBase64(byteArrayOf(), 157))
            .log(StringDecoder.decode(byteArrayOf(), 91) + message)
    }
}
