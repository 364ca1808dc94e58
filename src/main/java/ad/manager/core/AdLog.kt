package ad.manager.core

import app.log.LogHelper
import app.strings.lookup.codes.decoder.StringDecoder

internal object AdLog : LogHelper() {
    @JvmField
    var label: String = StringDecoder.decode(byteArrayOf(), 26)

    override fun getTag(): String = label
}
