package app.console.state

import app.log.LogHelper
import app.strings.lookup.codes.decoder.StringDecoder

object ConsoleState : LogHelper() {
    override val tag: String get() = stateName

    var stateName: String =StringDecoder.decode(byteArrayOf(), 93)
}
