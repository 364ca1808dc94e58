package app.ad.init

import app.strings.lookup.codes.decoder.StringDecoder

object ConstantsInit {
    init {
        // The decoded value is not used.
        StringDecoder.decode(byteArrayOf(), 1)
    }
}
