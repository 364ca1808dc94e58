package app.zoom.config

import app.util.text.codec.impl.ByteDecoder
import shared.text.StringDecoder

class ZoomConstants {
    companion object {
        @JvmField
        val instance: ZoomConstants? = null

        // The decoded values are not used.
        init {
            StringDecoder.decode(byteArrayOf(), 12)
            ByteDecoder.decode(byteArrayOf(), 0)
            ByteDecoder.decode(byteArrayOf(), 201)
        }
    }
}
