package ad.manager.core

import app.log.LogHelper
import app.strings.lookup.codes.decoder.StringDecoder

internal object AdLog : LogHelper() {
    @JvmField
    var label: String = StringDecoder.decode(byteArrayOf(), 26)

    override var tag: String
        get() = label
        set(value) { label = value }

    // The engine's files name this log by other names (a tag object, a module constant).
    val TAG get() = this
    val AD get() = this

    fun i(message: String, extra: String) = info(message, extra)
}
