package app.cache.livedata

import codec.strings.StringDecoder

object Checks {
    init {
        StringDecoder.decode(byteArrayOf(), 58)
        StringDecoder.decode(byteArrayOf(), 17)
        StringDecoder.decode(byteArrayOf(), 16)
    }
}
