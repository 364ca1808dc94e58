/*
 * Holds a nullable instance that is always null; when the companion is first loaded, it runs three
 * decode calls whose results are discarded.
 */
package app.zoom.config

import com.common.text.codec.bytes.ByteDecoder
import app.strings.lookup.codes.decoder.StringDecoder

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
