package app.console.state

import app.log.LogHelper
import app.strings.lookup.codes.decoder.StringDecoder

object ConsoleState : LogHelper() {
    override var tag: String
        get() = stateName
        set(value) { stateName = value }

    var stateName: String =StringDecoder.decode(byteArrayOf(), 93)
}
