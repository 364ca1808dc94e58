package app.image.loader

import app.log.LogHelper
import lib.text.StringDecoder

object ImageConfig : LogHelper() {
    override var tag = StringDecoder.decode(ByteArray(0), 62)
}
