package app.ad.init

import util.strings.StringDecoder

object ConstantsInit {
    init {
        // The decoded value is not used.
        StringDecoder.decode(byteArrayOf(), 1)
    }
}
